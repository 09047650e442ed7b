package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class ReleaseFlags {
    public static boolean enabled = CaptureFlags.forceLegacy;
}
