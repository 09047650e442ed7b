/*
 * Protobuf-lite message with a count and a learning rate. A single default instance is built at
 * class load, registered through GeneratedMessageLite.d, and used by i to answer the runtime's
 * numbered requests.
 */
package unnamed;

public final class ScaleConfig extends GeneratedMessageLite {
    private int count;
    private float learningRate;
    private static final ScaleConfig DEFAULT_INSTANCE;

    static {
        ScaleConfig scaleConfig = new ScaleConfig();
        DEFAULT_INSTANCE = scaleConfig;
        GeneratedMessageLite.d(ScaleConfig.class, scaleConfig);
    }

    public ScaleConfig() {
        // learningRate starts at 0.01 and count at 0.
        this.learningRate = 0.01f;
    }

    @Override
    public final Object i(int method, GeneratedMessageLite other) {
        // After subtracting one: 1 gives byte 1, 3 a two-entry RawMessageInfo, 4 a new message, 5
        // a ProtoWrapper over the default, and 6 the default; other values return null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(ScaleConfig.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new ScaleConfig();
            }
            case 4: {
                return new ProtoWrapper(ScaleConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return ScaleConfig.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
