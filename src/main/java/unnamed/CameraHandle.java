package unnamed;

/**
 * A camera as the use cases see it (the app's copy of CameraX's CameraInternal). The start reads
 * it only as a type; VirtualCamera's use-case, control and info members join it with that copy.
 */
public interface CameraHandle {
}
