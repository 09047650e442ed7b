package unnamed;

/**
 * CaptureFlags.forceLegacy under the name the slow-OCR prompt reads it.
 */
public final class Flags {
    public static boolean forceLegacyHost = CaptureFlags.forceLegacy;
}
