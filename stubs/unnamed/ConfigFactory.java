// Stands in for CameraX's UseCaseConfigFactory (camera-core, not served): the type of the camera config's
// use-case config factory option; the use cases read their capture defaults from it.
package unnamed;

public interface ConfigFactory {
}
