/*
 * Message type whose shared default instance is built and registered with kn4 when the class
 * loads. i(method, argument) switches on the method number: 1 gives byte 1, 3 a ho4 built over the
 * default instance and SerializedMessageItem, 4 a new empty instance, 5 a MessageBuilder, 6 the
 * default instance. Every other number gives null.
 */
package unnamed;

public final class SerializedMessage extends kn4 {
    private static final SerializedMessage DEFAULT_INSTANCE;
    private qn4 unknownFields = go4.d;

    static {
        SerializedMessage instance = new SerializedMessage();
        DEFAULT_INSTANCE = instance;
        kn4.d(SerializedMessage.class, instance);
    }

    @Override
    public final Object i(int method, kn4 argument) {
        // Shifting by one makes method 1 map to index 0; index 1, that is method 2, falls through
        // to null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        return methodIndex != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new SerializedMessage();
            }
            return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", SerializedMessageItem.class});
        }
        return (byte) 1;
    }
}
