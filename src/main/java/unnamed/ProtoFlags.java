/*
 * A message class with two int fields. Its static initialiser creates the single default instance
 * and registers it through kn4.d. The i dispatcher answers by i - 1: 0 gives the byte 1, 2 an ho4
 * built on the default, 3 a new instance, 4 a builder on the default, and 5 the default itself.
 * Case 1 and any other value give null.
 */
package unnamed;

public final class ProtoFlags extends kn4 {
    private static final ProtoFlags DEFAULT_INSTANCE;
    private int count;
    private int flags;

    static {
        ProtoFlags protoFlags = new ProtoFlags();
        DEFAULT_INSTANCE = protoFlags;
        kn4.d(ProtoFlags.class, protoFlags);
    }

    @Override
    public final Object i(int i, kn4 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoFlags();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
