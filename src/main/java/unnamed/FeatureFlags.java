package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class FeatureFlags {
    public static boolean enabled = CaptureFlags.forceLegacy;
    public static boolean LEGACY_PICKER = CaptureFlags.forceLegacy;
}
