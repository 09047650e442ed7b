// Stands in for the future half of CameraX's CallbackToFutureAdapter (camera-core, not served).
package unnamed;

public final class CompleterCallable {
}
