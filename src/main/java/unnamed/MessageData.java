/*
 * A message with an int, a float and another int; the static block hands its default instance to
 * kn4.d.
 */
package unnamed;

public final class MessageData extends kn4 {
    private static final MessageData DEFAULT_INSTANCE;
    private int zbd;
    private float zbe;
    private int zbf;
    private byte memoizedIsInitialized = 2;

    static {
        MessageData messageData = new MessageData();
        DEFAULT_INSTANCE = messageData;
        kn4.d(MessageData.class, messageData);
    }

    @Override
    public final Object i(int i, kn4 other) {
        // The operation number is shifted by one: 1 returns the memoized flag, 3 schema info, 4 a
        // new instance, 5 a builder and 6 the default instance. Any other number sets the flag to
        // 1 or 0 according to whether other is null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new MessageData();
            }
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                this.memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
