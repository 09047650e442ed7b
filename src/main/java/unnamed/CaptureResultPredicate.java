/*
 * Tests whether a camera2 total capture result meets some condition.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultPredicate {
    boolean matches(TotalCaptureResult result);
}
