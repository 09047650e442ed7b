package unnamed;

/** AccessibilityCaptureBackend under the name the capture readiness check reads it. */
public final class ModernDioManager {
    public static final AccessibilityCaptureBackend INSTANCE = AccessibilityCaptureBackend.INSTANCE;
}
