package unnamed;

/** AccessibilityCaptureBackend under the name the settings screen reads it. */
public final class ModernCaptureMode {
    public static final AccessibilityCaptureBackend INSTANCE = AccessibilityCaptureBackend.INSTANCE;
}
