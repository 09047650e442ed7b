package unnamed;

/**
 * Marker type that CameraListener narrows; it declares no members.
 */
public interface Listener2 {

}
