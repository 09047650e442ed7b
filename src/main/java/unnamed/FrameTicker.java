package unnamed;

import android.view.Choreographer;

/** Marks the token ready on the second frame after it is first posted. */
public final class FrameTicker implements Choreographer.FrameCallback {
    public final int mode;
    public final FadeToken owner;

    public FrameTicker(FadeToken token, int mode) {
        this.mode = mode;
        this.owner = token;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        FadeToken token = this.owner;

        // Mode 0 only posts a mode-1 ticker, so ready is set on the frame after the first
        // callback.
        if(this.mode != 0) {
            token.ready = true;
        }
        else {
            // Choreographer.getInstance is per thread; this posts to the thread running the
            // callback.
            Choreographer.getInstance().postFrameCallback(new FrameTicker(token, 1));
        }

    }
}
