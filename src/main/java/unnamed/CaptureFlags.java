package unnamed;

/**
 * The switch to the pre-API-30 capture and overlay paths (MediaProjection capture, legacy overlay
 * hosts) on every device. The code reads it under many names (DeviceQuirks, PlatformFlags,
 * CaptureCompat, ...); those classes take their value from here when first used, so it is set
 * here, before capture starts.
 */
public final class CaptureFlags {
    public static boolean forceLegacy;
    public static boolean forceLegacyCapture = forceLegacy;
    public static boolean forceProjection = forceLegacy;
    public static boolean forceFallback = forceLegacy;
}
