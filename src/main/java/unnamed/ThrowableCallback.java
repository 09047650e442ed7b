/*
 * A completion callback whose type selects the work: 0 finishes an HttpCall, 1 posts an
 * OverlayRunnable for an OverlayPopup to the main Looper, and any other value finishes a
 * CompletionListener. The argument is ignored, and tp3.a is returned in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

// One completion callback for several targets; the type picks the target
public final class ThrowableCallback implements gy0 {
    public final int type;
    public final Object parent;

    public ThrowableCallback(int type, Object obj) {
        this.type = type;
        this.parent = obj;
    }

    @Override
    public final Object c(Object ignored) {
        tp3 done = tp3.a;
        switch (this.type) {
            case 0:
                ((HttpCall) parent).onFinished();
                return done;
            case 1:
                new Handler(Looper.getMainLooper()).post(new OverlayRunnable((OverlayPopup) parent, 0));
                return done;
            default:
                ((CompletionListener) parent).onFinished();
                return done;
        }
    }
}
