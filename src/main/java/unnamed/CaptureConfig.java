package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class CaptureConfig {
    public static boolean forceLegacy = CaptureFlags.forceLegacy;
}
