package unnamed;

/** ProjectionCaptureBackend under the name the settings screen reads it. */
public final class LegacyCaptureMode {
    public static final ProjectionCaptureBackend INSTANCE = ProjectionCaptureBackend.INSTANCE;
}
