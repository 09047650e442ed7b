/*
 * Exposes NONE = 0; reading FeatureRegistry.DEFAULT forces that class to initialize.
 */
package unnamed;

public abstract class Constants2 {
    public static final int NONE;

    static {
        NONE = 0;
        final FeatureRegistry registry = FeatureRegistry.DEFAULT;
    }
}
