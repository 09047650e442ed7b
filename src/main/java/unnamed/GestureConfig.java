/*
 * Message type holding twelve gesture settings with their defaults. One default instance is built
 * and registered when the class loads. dispatch answers numbered requests with that instance, a
 * builder, a fresh instance, schema data or a byte flag.
 */
package unnamed;

public final class GestureConfig extends LiteMessage
{
    private static final GestureConfig DEFAULT_INSTANCE;
    private int mode_;
    private boolean enabled_;
    private boolean reversed_;
    private float minSwipeRatio_;
    private float midpointRatio_;
    private int minVelocity_;
    private int durationMs_;
    private float damping_;
    private int maxRepeats_;
    private int burstCount_;
    private float edgeRatio_;
    private float slop_;
    
    /**
     * Every new instance, DEFAULT_INSTANCE included, starts with these values.
     */
    public GestureConfig() {
        this.enabled_ = false;
        this.mode_ = 0;
        this.reversed_ = false;
        this.minSwipeRatio_ = 0.05f;
        this.midpointRatio_ = 0.5f;
        this.minVelocity_ = 10;
        this.durationMs_ = 200;
        this.damping_ = 0.8f;
        this.maxRepeats_ = 4;
        this.burstCount_ = 10;
        this.edgeRatio_ = 0.2f;
        this.slop_ = 0.1f;
    }
    
    @Override
    public final Object dispatch(final int n, final LiteMessage message) {
        // Request codes are shifted by one: n of 6 returns the default instance, 5 a builder, 4 a
        // new message, 3 schema data and 1 the byte 1; n of 2 and all other codes give null.
        switch (n - 1) {
            case 5: {
                return GestureConfig.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(GestureConfig.DEFAULT_INSTANCE);
            }
            case 3: {
                return new GestureConfig();
            }
            case 2: {
                // The array has twelve entries, the same count as the instance fields.
                return new SchemaInfo(GestureConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        LiteMessage.registerDefaultInstance(GestureConfig.class, DEFAULT_INSTANCE = new GestureConfig());
    }
}
