/*
 * A lite protocol message with non-zero field defaults. Its dynamicMethod hands out schema info,
 * new instances, a MessageWrapper builder and the shared default instance by request number.
 */
package unnamed;

public final class TuningConfig extends MessageLite {
    /**
     * Every instance, the registered default included, starts with these values. The -1
     * initializer for mode runs before this body, and weight stays 0.
     */
    public TuningConfig() {
        this.threshold =  0.3f;
        this.limit = 5;
        this.ratio = 0.5f;
        this.level = 1;
        this.enabled = true;
        this.decay =  0.85f;
        this.active = true;
    }

    private int bitField;
    private float weight;
    private int mode = -1;
    private float threshold;
    private int limit;
    private float ratio;
    private int level;
    private boolean enabled;
    private float decay;
    private boolean active;


    private static final TuningConfig DEFAULT_INSTANCE;
    static {
            TuningConfig instance = new TuningConfig();
            DEFAULT_INSTANCE = instance;
            MessageLite.registerDefaultInstance(TuningConfig.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite slot) {
        Object[] objs;
        switch (method - 1) {
            case 0:
                // Method 1 always reports 1, with no memoized state kept.
                return (byte)1;
            case 2:
                objs = new Object[] {"", "", "", "", "", "",
                            EnumVerifierHolder.verifier, "", "", "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new TuningConfig();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Method 2, and any number outside 1 to 6, returns null.
            default:
                return null;
        }
    }
}
