/*
 * Message class registered with kn4 under one shared default instance. Its i method answers
 * numbered requests: 1 gives byte 1, 3 a ho4 over the default, 4 a new instance, 5 an sa4 wrapping
 * the default, 6 the default itself.
 */
package unnamed;

public final class ProtoMessage6 extends kn4 {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private Object payload_;
    private float scale_;
    private int mode_ = 0;

    static {
        kn4.d(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int method, kn4 other) {
        // Cases are offset by one, so method 2 and any unlisted number fall to the default and
        // return null.
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = new Object[]{"", "", ""};
                ProtoMessage6 defaultInstance = ProtoMessage6.DEFAULT_INSTANCE;
                return new ho4(defaultInstance, "", objects);
            }
            case 3 -> {
                return new ProtoMessage6();
            }
            case 4 -> {
                return new sa4(ProtoMessage6.DEFAULT_INSTANCE);
            }
            case 5 -> {
                return ProtoMessage6.DEFAULT_INSTANCE;
            }
            default -> {
                return null;
            }
        }
    }
}
