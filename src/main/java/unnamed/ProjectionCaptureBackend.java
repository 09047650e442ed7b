package unnamed;

/**
 * Frames from a MediaProjection (MediaProjectionController); asks for consent instead of the
 * accessibility service.
 */
public final class ProjectionCaptureBackend implements CaptureBackend {
    public static final ProjectionCaptureBackend INSTANCE = new ProjectionCaptureBackend();

    @Override
    public final boolean requiresAccessibility() {
        return false;
    }
}
