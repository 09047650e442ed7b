package unnamed;

/**
 * An event of a camera capture as its listeners get it; the listeners here ignore it.
 */
public final class CaptureEvent {
}
