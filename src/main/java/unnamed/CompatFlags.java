package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class CompatFlags {
    public static boolean forceLegacy = CaptureFlags.forceLegacy;
    public static boolean useFallback = CaptureFlags.forceLegacy;
}
