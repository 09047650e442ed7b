package unnamed;

/**
 * A node of the camera capture pipeline, handed on to the request dispatcher and the surface
 * setup; they call no members on it.
 */
public interface CaptureNode {
}
