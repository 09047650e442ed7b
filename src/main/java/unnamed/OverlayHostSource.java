package unnamed;

/**
 * Where the overlay windows are hosted: the accessibility service on API 30 and up
 * (ModernHostProvider), the capture service before (LegacyHostProvider).
 */
public interface OverlayHostSource {
    /** The hosting service's overlay window host, or null while it does not run. */
    OverlayHost3 get();
}
