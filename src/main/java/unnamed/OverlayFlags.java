package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class OverlayFlags {
    public static boolean forceLegacy = CaptureFlags.forceLegacy;
}
