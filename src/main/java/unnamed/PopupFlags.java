package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class PopupFlags {
    public static boolean forceLegacy = CaptureFlags.forceLegacy;
}
