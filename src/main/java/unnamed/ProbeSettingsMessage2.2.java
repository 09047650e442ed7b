/*
 * Message class built on kn4. Its static block creates one shared default instance and registers
 * it with kn4 under this class.
 */
package unnamed;

public final class ProbeSettingsMessage2 extends kn4 {
    private static final ProbeSettingsMessage2 DEFAULT_INSTANCE;
    private int flags;
    private Object payload;
    private int count = 0;
    private String label = "";

    static {
        ProbeSettingsMessage2 protoAlias2 = new ProbeSettingsMessage2();
        DEFAULT_INSTANCE = protoAlias2;
        kn4.d(ProbeSettingsMessage2.class, protoAlias2);
    }

    @Override
    public final Object i(int i, kn4 protoAlias1) {
        // Codes are shifted by one: 1 gives byte 1, 3 an ho4 schema object, 4 a new instance, 5 a
        // MessageLiteWrapper, 6 the shared default, and 2 or anything else null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", LiteFloatStringMessage.class, TextMessage.class, ProbeOption.class, SettingsProbeEntry.class});
            case 3:
                return new ProbeSettingsMessage2();
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
