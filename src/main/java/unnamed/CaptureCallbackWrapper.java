/*
 * Wraps a camera2 CaptureCallback for CameraCallbackBase; a null callback makes the constructor
 * throw, so a built wrapper always holds a non-null callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends CameraCallbackBase {
    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null ) {
            ThrowHelper.throwNullPointer("captureCallback is null");
            throw null;
        }
        this.captureCallback = captureCallback;
    }

    public final CameraCaptureSession.CaptureCallback captureCallback;
}
