// Stands in for CameraX's androidx.camera.core.impl.utils.futures.AsyncFunction under the name the code uses:
// apply maps a future's result to the next future.
package unnamed;

public interface ResultMapper {
    ListenableFutureLike apply(Object input) throws Exception;
}
