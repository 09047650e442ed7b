package unnamed;

/** ProjectionCaptureBackend under the name the capture readiness check reads it. */
public final class LegacyDioManager {
    public static final ProjectionCaptureBackend INSTANCE = ProjectionCaptureBackend.INSTANCE;
}
