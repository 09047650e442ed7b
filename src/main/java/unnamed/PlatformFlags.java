package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class PlatformFlags {
    public static boolean legacyMode = CaptureFlags.forceLegacy;
    public static boolean legacyOnly = CaptureFlags.forceLegacy;
    public static boolean legacyOverlay = CaptureFlags.forceLegacy;
}
