package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class WindowHostSettings {
    public static boolean useLegacyHost = CaptureFlags.forceLegacy;
}
