/*
 * Runs one submitted action on the next frame the activity's decor view draws, adding itself as a
 * draw listener as needed. execute stores the action, then either posts a callback on the next
 * animation frame, when the listener is not attached yet, or requests a redraw. onDraw runs and
 * clears the stored action. It removes the listener through run, posted to the view, when the
 * activity's task queue reports running, or when ten seconds pass with nothing to run.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawSyncExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final HostActivity2 activity;
    public boolean attached;
    public final long deadline;
    public Runnable pendingAction;

    public DrawSyncExecutor(HostActivity2 hostActivity2) {
        this.activity = hostActivity2;
        // Ten seconds after construction. An onDraw with no action after this point detaches the
        // listener.
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void attachTo(View view) {
        // Prevents the same listener from being added to the observer twice.
        if (this.attached) {
            return;
        }
        this.attached = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.pendingAction = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (!this.attached) {
            decorView.postOnAnimation(new InitCallback(16, this));
        } else if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            decorView.invalidate();
        } else {
            decorView.postInvalidate();
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            runnable.run();
            this.pendingAction = null;
            TaskQueue taskQueue = (TaskQueue) this.activity.taskQueue.getValue();
            boolean z;
            synchronized (taskQueue.lock) {
                z = taskQueue.running;
            }
            if (z) {
                // attached is cleared before the removal is posted, so a later execute goes
                // through the not-attached path again.
                this.attached = false;
                // Removal is posted rather than done here because ViewTreeObserver rejects
                // removeOnDrawListener while it is dispatching onDraw.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.attached = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
