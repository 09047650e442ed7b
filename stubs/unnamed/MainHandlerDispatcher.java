// Stands in for the holder of CameraX's shared main-thread executor (CameraXExecutors), set lazily by
// SingletonAccessors.getMainHandlerDispatcher.
package unnamed;

public final class MainHandlerDispatcher {
    public static volatile MainExecutor INSTANCE;
}
