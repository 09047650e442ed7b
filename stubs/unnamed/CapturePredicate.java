// Stands in for CameraX's capture-result listener that reports when it is done (camera-camera2, not served).
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CapturePredicate {
    boolean test(TotalCaptureResult result);
}
