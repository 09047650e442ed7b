package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class DeviceFlags {
    public static boolean forceFallback = CaptureFlags.forceLegacy;
}
