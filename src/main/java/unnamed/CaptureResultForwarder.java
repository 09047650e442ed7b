/*
 * Passes each completed capture result straight to the owner's listener, then returns false, so no
 * result is reported as a match.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultForwarder implements CaptureResultPredicate {
    public final CaptureHolder owner;

    public CaptureResultForwarder(CaptureHolder captureHolder) {
        this.owner = captureHolder;
    }

    @Override // unnamed.CaptureResultPredicate
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        ((CaptureListener) this.owner.listener).onCaptureCompleted(totalCaptureResult);
        return false;
    }
}
