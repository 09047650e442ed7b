package unnamed;

public final class GeneratedMessage2 extends AbstractProtoMessage {
    private byte memoizedIsInitialized = (byte) 2;
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    static {
        GeneratedMessage2 generatedMessage = new GeneratedMessage2();
        DEFAULT_INSTANCE = generatedMessage;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage2.class, generatedMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite message) {
        int initialized = 1;
        GeneratedMessage2 defaultInstance;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0001\0", null);
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (message == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
        }
    }
}
