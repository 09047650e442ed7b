/*
 * Holds a settings record with two boolean flags, an enabled flag, a mode, a nested GestureConfig
 * and two opacity values, plus one shared default instance made at class load. The method i
 * answers numbered requests with a marker byte, a ho4 built from the default instance, a fresh
 * instance, a MessageWrapper or the default instance itself.
 */
package unnamed;

public final class AnimationSettings extends kn4
{
    private static final AnimationSettings DEFAULT_INSTANCE;
    private boolean enabled;
    private ModeEnum mode;
    private GestureConfig nested;
    private float opacity;
    private int bitField0;
    private float opacityMax;
    private boolean snapEnabled;
    private boolean smoothEnabled;
    
    /**
     * Non-zero starting values; enabled, mode, nested and bitField0 keep the Java defaults false,
     * null, null and 0.
     */
    public AnimationSettings() {
        this.snapEnabled = true;
        this.smoothEnabled = true;
        this.opacity = 0.7f;
        this.opacityMax = 0.8f;
    }
    
    @Override
    public final Object i(final int n, final kn4 messageLite) 
    {
        // Request n maps to case n - 1, so request 4 gives case 3 and a fresh instance; request 2
        // and anything outside 1 to 6 fall to default and yield null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] objects = { "", "", "", "", "", "", "", "" };
                final AnimationSettings default_INSTANCE = AnimationSettings.DEFAULT_INSTANCE;
                return new ho4(default_INSTANCE, "", objects);
            }
            case 3: {
                return new AnimationSettings();
            }
            case 4: {
                return new MessageWrapper(AnimationSettings.DEFAULT_INSTANCE);
            }
            case 5: {
                return AnimationSettings.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before it is handed with the class to kn4.d, so later
        // requests 3 and 6 in i find it set.
        kn4.d(AnimationSettings.class, DEFAULT_INSTANCE = new AnimationSettings());
    }
}
