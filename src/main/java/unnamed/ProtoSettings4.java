/*
 * Protobuf-lite message with a boolean, two string fields and an int bit field, whose default
 * instance is built and registered when the class loads.
 */
package unnamed;

public final class ProtoSettings4 extends GeneratedMessageLite {
    /**
     * The strings start empty rather than null, and bitField0 keeps Java's default of 0.
     */
    public ProtoSettings4() {
        this.priority = false;
        this.name = "";
        this.label = "";
    }

    private static final ProtoSettings4 DEFAULT_INSTANCE;

    static {
        ProtoSettings4 defaultInstance = new ProtoSettings4();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoSettings4.class, defaultInstance);
    }

    private int bitField0;
    private boolean priority;
    private String name;
    private String label;

    // Answers the message runtime's requests by method index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // Method 1 gives a byte 1, and 3 gives message info built from the default instance and a
        // four-entry object array. Method 4 gives a new message, 5 a builder seeded with the
        // default instance, and 6 the default instance; every other value gives null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new ProtoSettings4();
            }
            case 2: {
                Object[] objects = {
                    "",
                    "",
                    "",
                    ""
                };
                ProtoSettings4 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4: {
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
