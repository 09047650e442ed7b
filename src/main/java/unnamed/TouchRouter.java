/*
 * Touch listener whose behavior is fixed by kind at construction. Kind 0 records the down time of
 * each ACTION_DOWN on a CameraOverlayController. Kind 1 runs a Supplier on ACTION_OUTSIDE, and any
 * other kind forwards events to a FlushHost's trim view. The first two never consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvirix.ui.WaveformTrimView;

public final class TouchRouter implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CameraOverlayController cameraOverlayController = (CameraOverlayController) obj2;
                if (motionEvent.getActionMasked() == 0) {
                    cameraOverlayController.lastCaptureTime = motionEvent.getDownTime();
                }
                return false;
            case 1:
                if (motionEvent.getActionMasked() == 4) {
                    ((Supplier) obj2).run();
                }
                return false;
            default:
                WaveformTrimView waveformTrimView = ((FlushHost) obj2).trimView;
                if (waveformTrimView != null) {
                    // Forward the event in the trim view's own coordinates.
                    MotionEvent obtain = MotionEvent.obtain(motionEvent);
                    // Left and top are the trim view's offsets within its parent, so this maps
                    // parent coordinates into the view; the copy is recycled after use and the
                    // original event is left untouched.
                    obtain.offsetLocation(-(float) waveformTrimView.getLeft(), -(float) waveformTrimView.getTop());
                    handled = waveformTrimView.onTouchEvent(obtain);
                    obtain.recycle();
                }
                return handled;
        }
    }
}
