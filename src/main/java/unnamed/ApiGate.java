package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class ApiGate {
    public static boolean enabled = CaptureFlags.forceLegacy;
}
