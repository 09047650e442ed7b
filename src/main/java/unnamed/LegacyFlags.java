package unnamed;

/** CaptureFlags.forceLegacy under the name the region picker reads it. */
public final class LegacyFlags {
    public static boolean USE_LEGACY = CaptureFlags.forceLegacy;
}
