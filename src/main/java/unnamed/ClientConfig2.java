/*
 * Protobuf-lite message with integer and float settings. The static block builds one default
 * instance and hands it to GeneratedMessageLite.d, and i answers the runtime's numbered requests
 * using that default.
 */
package unnamed;

public final class ClientConfig2 extends GeneratedMessageLite {
    private static final ClientConfig2 DEFAULT_INSTANCE;
    private int retryCount;
    private int timeoutMs;
    private float threshold;
    private float minConfidence;
    private int maxSize;
    private float scale;
    private float ratio;

    static {
        ClientConfig2 clientConfig = new ClientConfig2();
        DEFAULT_INSTANCE = clientConfig;
        GeneratedMessageLite.d(ClientConfig2.class, clientConfig);
    }

    public ClientConfig2() {
        // Only timeoutMs starts non-zero, at 15000; every other field keeps the Java default of 0.
        this.timeoutMs = 15000;
    }

    @Override
    public final Object i(int method, GeneratedMessageLite other) {
        // Requests are shifted down by one: 1 returns the byte 1, 3 a RawMessageInfo schema over
        // the default, 4 a new empty message, 5 a MessageBuilder4 seeded with the default, and 6
        // the default itself; 2 and any other number return null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(ClientConfig2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldVerifiers.FIRST, "", FieldVerifiers.SECOND, ""});
            }
            case 3: {
                return new ClientConfig2();
            }
            case 4: {
                return new MessageBuilder4(ClientConfig2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ClientConfig2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
