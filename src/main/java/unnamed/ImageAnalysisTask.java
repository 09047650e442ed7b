/*
 * Delivers one camera frame to an analysis listener and then resolves a callback, running later as
 * a Runnable with everything captured at construction. When the holder is active, it wraps the
 * target frame with the source frame's status and timestamp, the rotation and the transform. It
 * then clips an optional crop to the frame, hands the wrapper to the listener and reports success
 * with null. When the holder is inactive, it only reports an error.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageAnalysisTask implements Runnable {
    public final ResultCallback completer;
    public final ForwardingListener callback;
    public final ResourceHolder analysis;
    public final Rect cropRect;
    public final CameraFrame sourceImage;
    public final Matrix transform;
    public final CameraFrame targetImage;

    public ImageAnalysisTask(ResourceHolder resourceHolder, CameraFrame cameraFrame, Matrix matrix, CameraFrame cameraFrame2, Rect rect, ForwardingListener forwardingListener, ResultCallback resultCallback) {
        this.analysis = resourceHolder;
        this.sourceImage = cameraFrame;
        this.transform = matrix;
        this.targetImage = cameraFrame2;
        this.cropRect = rect;
        this.callback = forwardingListener;
        this.completer = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResourceHolder resourceHolder = this.analysis;
        CameraFrame cameraFrame = this.sourceImage;
        Matrix matrix = this.transform;
        CameraFrame cameraFrame2 = this.targetImage;
        Rect rect = this.cropRect;
        ForwardingListener forwardingListener = this.callback;
        ResultCallback resultCallback = this.completer;
        if (resourceHolder.active) {
            CaptureTagKey status = cameraFrame.getImageInfo().getStatus();
            long timestamp = cameraFrame.getImageInfo().getTimestamp();
            int i = 0;
            // Rotation stays 0 when skipRotation is set; otherwise the holder's rotation is used.
            if (!resourceHolder.skipRotation) {
                i = resourceHolder.rotation;
            }
            FrameInfo frameInfo = new FrameInfo(status, timestamp, i, matrix);
            FrameWrapper frameWrapper = new FrameWrapper(cameraFrame2, null, frameInfo);
            if (!rect.isEmpty()) {
                // The crop is copied so the caller's Rect is not changed by intersect. Since
                // intersect leaves a rect that does not overlap the frame unchanged, such a crop
                // is emptied explicitly. A crop of (-10, -10, 50, 50) on a 640x480 frame becomes
                // (0, 0, 50, 50).
                Rect rect2 = new Rect(rect);
                if (!rect2.intersect(0, 0, frameWrapper.width, frameWrapper.height)) {
                    rect2.setEmpty();
                }
                synchronized (frameWrapper.lock) {
                    frameWrapper.cropRect = rect2;
                }
            }
            // The listener gets the frame before the callback completes, so completion follows
            // delivery.
            forwardingListener.onFrame(frameWrapper);
            resultCallback.onResult(null);
        } else {
            resultCallback.onError(new FormattedException("ImageAnalysis is detached"));
        }
    }
}
