/*
 * Turns each image-available callback from an ImageReader into a TaskRunnable2 run on the given
 * executor, unless the shared DetectionResult is closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {

    public final DetectionResult listener;
    public final Executor executor;
    public final SurfaceProvider callback;

    public ImageAvailableDispatcher(DetectionResult resumeBoolean, Executor resumeExecutor,
                                SurfaceProvider resumeCallback) {
        this.listener = resumeBoolean;
        this.executor = resumeExecutor;
        this.callback = resumeCallback;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        final DetectionResult listener = this.listener;
        final Executor executor = this.executor;
        final SurfaceProvider callback = this.callback;
        // The closed check and the execute call both happen under listener.lock, so code that sets
        // closed while holding that lock cannot get between them. The ImageReader itself is not
        // handed to the task.
        synchronized (listener.lock) {
            if (listener.closed) {
                return;
            }
            executor.execute(new TaskRunnable2(0, listener, callback));
        }
    }

}
