/*
 * Holds the state of one gesture together with its detector callback, listener and the display
 * density.
 */
package unnamed;

import android.content.Context;

public final class GestureTracker {

    public final MultiActionCallback detector;

    public final GestureListener listener;

    public final FrameCallbackDispatcher handler;
    public final float density;
    /**
     * Starts at 0.2 and may be changed later, since the field is not final.
     */
    public float minScale;
    public boolean active;
    public long downTime;
    public boolean moved;
    public float scale;

    public GestureTracker(Context context, MultiActionCallback callback, GestureListener listener) {
        context.getClass();
        this.detector = callback;
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
        this.minScale = 0.2f;
        // Created after the other fields are assigned, and receives this tracker.
        this.handler = new FrameCallbackDispatcher(3, this);
    }
}
