/*
 * Message class on the kn4 base. A static block creates one default instance and registers it with
 * kn4.d. The method i dispatches on its code: 1 returns byte 1, 3 an ho4 built from the default, 4
 * a new instance, 5 a DefaultWrapper, 6 the default itself, and any other code null.
 */
package unnamed;

public final class ProtoMessage8 extends kn4 {
    private int zbd;
    private int zbg;
    private SubMessage zbe;
    private int zbh = 93;
    private String zbf = "";

    private static final ProtoMessage8 defaultInstance;
    static {
        defaultInstance = new ProtoMessage8();
        kn4.d(ProtoMessage8.class, defaultInstance);
    }

    @Override
    public final Object i(int method, kn4 arg) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new ProtoMessage8();
                }
                if (i == 4) {
                    return new DefaultWrapper(defaultInstance);
                }
                if (i != 5) {
                    return null;
                }
                return defaultInstance;
            }
            Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    "",
                    ""
            };
            return new ho4(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
