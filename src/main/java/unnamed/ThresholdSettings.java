/*
 * Holds a record of numeric tuning values plus a nested ThresholdEntry, with one shared default
 * instance made at class load. The method i answers numbered requests with a marker byte, a ho4
 * built from the default instance, a fresh instance with the constructor defaults, a
 * MessageBuilder3 or the default instance itself.
 */
package unnamed;

public final class ThresholdSettings extends kn4
{
    private static final ThresholdSettings DEFAULT_INSTANCE;
    private int bitField0;
    private ThresholdEntry nested;
    private int retryCount;
    private float decayRate;
    private float learningStep;
    private float maxRatio;
    private int maxIterations;
    private float minRatio;
    private float epsilon;
    private float smoothing;
    private float tolerance;
    private float scale;
    private float momentum;
    private float weight;
    private float dropoutRate;
    
    /**
     * Non-zero starting values for thirteen of the fifteen fields; bitField0 and nested keep 0 and
     * null.
     */
    public ThresholdSettings() {
        this.maxRatio = 0.6f;
        this.minRatio = 0.5f;
        this.tolerance = 0.01f;
        this.weight = 0.2f;
        this.scale = 3.0f;
        this.decayRate = 0.75f;
        this.momentum = 0.75f;
        this.dropoutRate = 0.25f;
        this.learningStep = 0.2f;
        this.smoothing = 0.4f;
        this.maxIterations = 10;
        this.epsilon = 0.05f;
        this.retryCount = 3;
    }
    
    @Override
    public final Object i(final int n, final kn4 messageLite) 
    {
        // Request n maps to case n - 1: n 4 gives a fresh ThresholdSettings with the defaults
        // above and n 5 a MessageBuilder3 around the default instance; n 2 or anything outside 1
        // to 6 gives null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Fifteen entries, matching the count of instance fields.
                final Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                final ThresholdSettings default_INSTANCE = ThresholdSettings.DEFAULT_INSTANCE;
                return new ho4(default_INSTANCE, "", objects);
            }
            case 3: {
                return new ThresholdSettings();
            }
            case 4: {
                return new MessageBuilder3(ThresholdSettings.DEFAULT_INSTANCE);
            }
            case 5: {
                return ThresholdSettings.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before it is handed with the class to kn4.d, so requests 3
        // and 6 find it set.
        kn4.d(ThresholdSettings.class, DEFAULT_INSTANCE = new ThresholdSettings());
    }
}
