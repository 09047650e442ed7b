/*
 * Drives animated scrolling of a RecyclerView frame by frame: fling and startScroll set up an
 * OverScroller starting at 0,0 and post this runnable, and each run turns the scroller's change in
 * position into a delta for the view. Each frame the delta passes through several calls on the
 * view that may consume part of it, with a shared pair array carrying consumed amounts back. The
 * inRunLoop and postPending flags make a schedule request made during run wait until run finishes.
 * When the animation ends, leftover velocity goes to the directional effect objects, prefetch data
 * may be reset, and the scroll state is set to 0.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class RecyclerScroller implements Runnable {
    /**
     * Replaced whenever the interpolator changes, because an OverScroller takes its interpolator
     * only at construction.
     */
    public OverScroller scroller;
    public final RecyclerView recyclerView;
    /**
     * Interpolator the current scroller was built with, compared by identity to decide when to
     * rebuild it.
     */
    public Interpolator interpolator;
    /**
     * Scroller positions seen at the previous frame; run subtracts them from the current ones to
     * get per-frame deltas, so both restart at 0 with each new animation.
     */
    public int lastX;
    public int lastY;
    /**
     * True while run executes; scheduleNext then only sets postPending instead of posting.
     */
    public boolean inRunLoop;
    public boolean postPending;

    public RecyclerScroller(RecyclerView recyclerView) {
        SimpleInterpolator simpleInterpolator;
        this.recyclerView = recyclerView;
        this.interpolator = simpleInterpolator = RecyclerView.r1;
        this.inRunLoop = false;
        this.postPending = false;
        this.scroller = new OverScroller(recyclerView.getContext(), simpleInterpolator);
    }

    /**
     * Starts a fling from 0,0 with unbounded limits, so the scroller itself never clamps the
     * position.
     */
    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        Interpolator interpolator = this.interpolator;
        SimpleInterpolator simpleInterpolator = RecyclerView.r1;
        // A fling always uses the default interpolator, replacing any custom one a previous
        // startScroll installed.
        if (interpolator != simpleInterpolator) {
            this.interpolator = simpleInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), simpleInterpolator);
        }
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        this.scheduleNext();
    }

    public final void scheduleNext() {
        // Inside run, posting is deferred: the flag makes run repost itself when it finishes.
        if (this.inRunLoop) {
            this.postPending = true;
            return;
        }
        View view = this.recyclerView;
        // Removing first keeps the callback from being queued twice.
        view.removeCallbacks(this);
        WeakHashMap views = ViewCompat.a;
        view.postOnAnimation(this);
    }

    public final void startScroll(int xDelta, int yDelta, int duration, Interpolator interpolator) {
        RecyclerView recyclerView = this.recyclerView;
        // Integer.MIN_VALUE requests a computed duration from the larger delta, with ties taking
        // the vertical delta and height: 300 ms per view size plus a 300 ms base, so 300 px across
        // a 600 px wide view gives (300 / 600 + 1) * 300 = 450 ms.
        if (duration == Integer.MIN_VALUE) {
            int absXDelta = Math.abs(xDelta);
            int absYDelta = Math.abs(yDelta);
            int horizontal = absXDelta > absYDelta ? 1 : 0;
            // Duration grows with the distance relative to the view size, capped at 2000 ms.
            duration = Math.min((int) (((float) (horizontal == 0 ? absYDelta : absXDelta) / (horizontal != 0 ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0F) * 300.0F), 2000);
        }

        // A null interpolator means the default one.
        if (interpolator == null) {
            interpolator = RecyclerView.r1;
        }

        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }

        // Position tracking restarts at 0 because the scroller starts from 0,0.
        this.lastY = 0;
        this.lastX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, xDelta, yDelta, duration);
        this.scheduleNext();
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int[] pair = recyclerView.b1;
        // With the view's n field null, the callback and the animation are dropped without
        // changing the scroll state.
        if (recyclerView.n == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        // postPending is cleared before the frame, so only requests made during this frame cause a
        // repost.
        this.postPending = false;
        this.inRunLoop = true;
        recyclerView.n();
        OverScroller overScroller = this.scroller;
        // computeScrollOffset returns false once the animation has ended; then only the closing
        // steps after this block run.
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // Per-frame delta, such as 120 now after 80 at the previous frame giving 40.
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int unconsumedX = RecyclerView.m(deltaX, recyclerView.I, recyclerView.K, recyclerView.getWidth());
            int unconsumedY = RecyclerView.m(deltaY, recyclerView.J, recyclerView.L, recyclerView.getHeight());
            // pair, preScrollPair and postScrollPair are read from the same field, so each call's
            // output is read from pair right after that call and the array is reset to 0 before
            // the next use.
            int[] preScrollPair = recyclerView.b1;
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            // When this call returns true, the amounts it wrote are taken off the deltas still to
            // apply.
            if (recyclerView.t(unconsumedX, unconsumedY, 1, preScrollPair, null)) {
                unconsumedX -= pair[0];
                unconsumedY -= pair[1];
            }
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.l(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            if (recyclerView.m != null) {
                pair[0] = 0;
                pair[1] = 0;
                // The view applies what it can and writes the consumed amounts into pair; only
                // those consumed amounts reach the position scroller.
                recyclerView.e0(unconsumedX, unconsumedY, pair);
                consumedX = pair[0];
                consumedY = pair[1];
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
                PositionScroller positionScroller = recyclerView.n.e;
                // If the list has shrunk below the target, the target is clamped to the last item,
                // so target 50 with 30 items becomes 29; an empty list stops the position scroller
                // outright.
                if (positionScroller != null && !positionScroller.pendingInitialRun && positionScroller.running) {
                    int itemCount = recyclerView.P0.b();
                    if (itemCount == 0) {
                        positionScroller.stop();
                    } else if (positionScroller.targetPosition >= itemCount) {
                        positionScroller.targetPosition = itemCount - 1;
                        positionScroller.onAnimation(consumedX, consumedY);
                    } else {
                        positionScroller.onAnimation(consumedX, consumedY);
                    }
                }
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.p.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] postScrollPair = recyclerView.b1;
            postScrollPair[0] = 0;
            postScrollPair[1] = 0;
            recyclerView.u(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, postScrollPair);
            // The leftover is what no call consumed; it decides both whether to stop and the
            // direction of any leftover velocity.
            int remainingX = unconsumedX - pair[0];
            int remainingY = unconsumedY - pair[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.v(consumedX, consumedY);
            }
            if (!RecyclerView.c(recyclerView)) {
                recyclerView.invalidate();
            }
            int finishedX = overScroller.getCurrX() == overScroller.getFinalX() ? 1 : 0;
            int finishedY = overScroller.getCurrY() == overScroller.getFinalY() ? 1 : 0;
            // The animation continues (done 0) while the scroller is running and some axis that
            // has not reached its final position had its whole delta consumed; a finished
            // scroller, or leftovers on every still-moving axis, end it.
            int done = !overScroller.isFinished() && (finishedX == 0 && remainingX == 0 || finishedY == 0 && remainingY == 0) ? 0 : 1;
            PositionScroller currentScroller = recyclerView.n.e;
            // A position scroller waiting for its first run keeps the animation going even when
            // done is 1.
            if (currentScroller != null && currentScroller.pendingInitialRun || done == 0) {
                this.scheduleNext();
                ItemDecorationHook itemDecorationHook = recyclerView.N0;
                if (itemDecorationHook != null) {
                    itemDecorationHook.schedule(recyclerView, consumedX, consumedY);
                }
            } else {
                if (recyclerView.getOverScrollMode() != 2) {
                    // The current speed goes to each axis with the sign of that axis's leftover:
                    // remainingY of -12 at speed 800 gives velocityY -800, and a zero leftover
                    // gives 0.
                    int velocity = (int) overScroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -velocity;
                    } else if (remainingX > 0) {
                        velocityX = velocity;
                    } else {
                        velocityX = 0;
                    }
                    int velocityY;
                    if (remainingY < 0) {
                        velocityY = -velocity;
                    } else if (remainingY > 0) {
                        velocityY = velocity;
                    } else {
                        velocityY = 0;
                    }
                    if (velocityX < 0) {
                        recyclerView.x();
                        // Each directional object absorbs the speed only when it reports finished,
                        // so one still animating is left alone.
                        if (recyclerView.I.isFinished()) {
                            recyclerView.I.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.y();
                        if (recyclerView.K.isFinished()) {
                            recyclerView.K.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.z();
                        if (recyclerView.J.isFinished()) {
                            recyclerView.J.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.w();
                        if (recyclerView.L.isFinished()) {
                            recyclerView.L.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                if (RecyclerView.p1) {
                    PrefetchRegistry prefetchRegistry = recyclerView.O0;
                    int[] data = (int[]) prefetchRegistry.data;
                    if (data != null) {
                        Arrays.fill(data, -1);
                    }
                    prefetchRegistry.count = 0;
                }
            }
            // Passes the absolute current speed to the view on SDK 35 and above, where that call
            // exists.
            if (Build.VERSION.SDK_INT >= 35) {
                Api35Helper.setFrameContentVelocity(recyclerView, Math.abs(overScroller.getCurrVelocity()));
            }
        }
        // Runs even when computeScrollOffset returned false, so a position scroller waiting for
        // its first run still gets one call with zero deltas.
        PositionScroller positionScroller = recyclerView.n.e;
        if (positionScroller != null && positionScroller.pendingInitialRun) {
            positionScroller.onAnimation(0, 0);
        }
        this.inRunLoop = false;
        // A schedule request made during this frame is posted now; otherwise the scroll ends and
        // the state is set to 0.
        if (this.postPending) {
            recyclerView.removeCallbacks(this);
            WeakHashMap views = ViewCompat.a;
            recyclerView.postOnAnimation(this);
            return;
        }
        recyclerView.setScrollState(0);
        recyclerView.m0(1);
    }
}
