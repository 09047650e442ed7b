/*
 * Protobuf-lite message holding one list field, with a single default instance created and
 * registered with the runtime when the class loads.
 */
package unnamed;

public final class ProtoItemList extends GeneratedMessageLite {
    /**
     * New messages start with ProtoLists.EMPTY rather than null, so items is never null after
     * construction.
     */
    public ProtoItemList() {
        this.items = ProtoLists.EMPTY;
    }

    private static final ProtoItemList DEFAULT_INSTANCE;

    static {
        ProtoItemList defaultInstance = new ProtoItemList();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoItemList.class, defaultInstance);
    }

    private ProtoList items;

    // Answers the message runtime's requests by method index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // After the shift, method 1 gives a byte 1 and 3 gives message info built from the default
        // instance and a one-entry object array. Method 4 gives a new instance, 5 a builder on the
        // default instance, and 6 the default instance itself; 2 and any other value return null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new ProtoItemList();
            }
            case 2: {
                Object[] objects = {
                    ""
                };
                ProtoItemList defaultInstance = DEFAULT_INSTANCE;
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
