package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Finds what a tap at a view position hits (hitTest takes x and y as Floats and returns a
 * HitResult or null) and tells the listener, with the raw screen position and the down time.
 */
public final class HitTestHandler {
    public final Function2 hitTest;
    public final Listener listener;

    public HitTestHandler(Function2 hitTest, Listener listener) {
        this.hitTest = hitTest;
        this.listener = listener;
    }

    public interface Listener {
        void onHit(HitResult hit, float rawX, float rawY, long downTime);
    }
}
