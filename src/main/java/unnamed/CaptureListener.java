package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Receives each completed capture result that a CaptureHolder forwards.
 */
public interface CaptureListener {
    void onCaptureCompleted(TotalCaptureResult totalCaptureResult);
}
