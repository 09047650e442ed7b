package unnamed;

/**
 * CaptureFlags.forceLegacy under the name TileAccessHelper reads it.
 */
public final class HostMode {
    public static boolean forceFallback = CaptureFlags.forceLegacy;
}
