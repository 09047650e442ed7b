// Stands in for CameraX's androidx.camera.core.impl.utils.futures.FutureCallback (CameraX is not served here).
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
