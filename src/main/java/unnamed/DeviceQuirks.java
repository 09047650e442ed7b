package unnamed;

/**
 * CaptureFlags.forceLegacy under the name some callers read it.
 */
public final class DeviceQuirks {
    public static boolean forceLegacy = CaptureFlags.forceLegacy;
    public static boolean legacyMode = CaptureFlags.forceLegacy;
}
