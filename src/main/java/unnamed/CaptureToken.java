package unnamed;

/**
 * Marks one capture, as a page load is recorded against it.
 */
public final class CaptureToken {
}
