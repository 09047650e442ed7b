package unnamed;

/**
 * How screens are captured: through the accessibility service's screenshots (API 30 and later)
 * or through a MediaProjection.
 */
public interface CaptureBackend {
    boolean requiresAccessibility();

    default boolean usesAccessibilityService() {
        return requiresAccessibility();
    }

    default boolean usesAccessibility() {
        return requiresAccessibility();
    }
}
