package unnamed;

import android.view.Choreographer;

/**
 * A frame callback posted on the choreographer after an overlay window changed; case 2 stamps
 * the window update clock when that frame is drawn.
 */
public final class ChoreographerTask implements Choreographer.FrameCallback {
    public final int kind;
    public final Choreographer choreographer;

    public ChoreographerTask(int kind, Choreographer choreographer) {
        this.kind = kind;
        this.choreographer = choreographer;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        WindowUpdateClock.stamp();
    }
}
