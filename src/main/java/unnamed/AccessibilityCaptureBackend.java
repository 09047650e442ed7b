package unnamed;

/**
 * Screenshots taken by LorviRixAccessibilityService; needs the service enabled.
 */
public final class AccessibilityCaptureBackend implements CaptureBackend {
    public static final AccessibilityCaptureBackend INSTANCE = new AccessibilityCaptureBackend();

    @Override
    public final boolean requiresAccessibility() {
        return true;
    }
}
