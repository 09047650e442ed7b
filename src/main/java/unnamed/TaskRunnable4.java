/*
 * Single Runnable whose run dispatches on the kind code stored at construction (0 through 24, any
 * other value going to the default) to UI, scheduling and cleanup actions on the target object.
 * Several branches repost this same instance, per animation frame or every 5 seconds, so the loop
 * lives in the target's state rather than in the runnable. Kind 14 drains an executor's queue
 * serially through drainQueue, and kind 17 runs OkHttp TaskRunner tasks through runQueuedTasks;
 * both take the target's lock before touching the shared queue and worker state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.AutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class TaskRunnable4 implements Runnable {
    /**
     * Kind code that run switches on; it is final, so an instance always takes the same branch.
     */
    public final int drainTasks;
    /**
     * Object each branch casts to its own type; a target of the wrong type for the kind fails with
     * ClassCastException when run.
     */
    public final Object target;

    public TaskRunnable4(int kind, Object target) {
        this.drainTasks = kind;
        this.target = target;
    }

    /**
     * This form fixes the kind at 24 and keeps only the second argument as the target; the first
     * is not stored.
     */
    public TaskRunnable4(Object owner, Object entry) {
        this.drainTasks = 24;
        this.target = entry;
    }

    /**
     * Runs TaskRunner tasks on the current thread until the scheduler has none ready, naming the
     * thread after each task while it runs and restoring the original name on every exit path.
     */
    private void runQueuedTasks() {
        TaskRunner scheduler = (TaskRunner) this.target;
        Task task;
        // The first task is claimed under the scheduler's monitor, the same monitor held around
        // afterRun below, so claiming and bookkeeping never interleave within this loop.
        synchronized (scheduler) {
            rf0.b(scheduler, TaskRunner.class, "runCallCount", (Integer) rf0.a(scheduler, TaskRunner.class, "runCallCount") + 1);
            task = scheduler.awaitTaskToRun();
        }
        if (task == null) {
            // No task ready: return before the thread is renamed, so nothing needs restoring.
            return;
        }
        Thread thread = Thread.currentThread();
        String originalName = thread.getName();
        try {
            while (true) {
                thread.setName(task.getName());
                Logger logger = scheduler.getLogger$okhttp();
                TaskQueue queue = task.getQueue$okhttp();
                boolean loggable = logger.isLoggable(Level.FINE);
                long startNanos;
                // Timing is taken only when FINE logging is on; otherwise startNanos stays -1 and
                // is never read.
                if (loggable) {
                    startNanos = System.nanoTime();
                    TaskLogging.log(logger, task, queue, "starting");
                } else {
                    startNanos = -1L;
                }
                long delayNanos;
                try {
                    // runOnce yields the delay passed to afterRun; a failure is logged with its
                    // elapsed time and rethrown to the outer catch.
                    delayNanos = task.runOnce();
                } catch (Throwable t) {
                    if (loggable) {
                        TaskLogging.log(logger, task, queue,
                                "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                    }
                    throw t;
                }
                if (loggable) {
                    TaskLogging.log(logger, task, queue,
                            "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                }
                Task next;
                // afterRun receives the finished task, its delay and the flag true, and the next
                // task is claimed in the same locked block, so no gap opens between the two.
                synchronized (scheduler) {
                    rf0.c(scheduler, TaskRunner.class, "afterRun", new Class[]{Task.class, long.class, boolean.class}, task, delayNanos, true);
                    next = scheduler.awaitTaskToRun();
                }
                // Scheduler empty: restore the thread name and end the loop normally.
                if (next == null) {
                    thread.setName(originalName);
                    return;
                }
                task = next;
            }
        } catch (Throwable e) {
            try {
                synchronized (scheduler) {
                    rf0.c(scheduler, TaskRunner.class, "afterRun", new Class[]{Task.class, long.class, boolean.class}, task, -1L, false);
                }
                if (!(e instanceof InterruptedException)) {
                    throw sneakyThrow(e);
                }
                Thread.currentThread().interrupt();
            } finally {
                // The finally restores the name on both the interrupt and the rethrow paths.
                thread.setName(originalName);
            }
        }
    }

    /**
     * Runs an executor's queued runnables one at a time on this thread until the queue is empty,
     * marking the worker RUNNING first; a call that finds the worker already RUNNING returns at
     * once and leaves the work to the drain in progress.
     */
    public void drainQueue() {
        Executor executor = (Executor) this.target;
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                // The queue's monitor guards both polling and every worker-state change here, so
                // finding the queue empty and switching to IDLE happen as one step.
                ArrayDeque queue = (ArrayDeque) rf0.a(executor, executor.getClass(), "queue");
                Runnable task;
                synchronized (queue) {
                    // The RUNNING check and the workerRunCount increment happen only on the first
                    // pass; later passes just poll.
                    if (!hasSetRunning) {
                        // state 4: a worker is already running
                        if (workerState(executor, null) == workerState(executor, "RUNNING")) {
                            return;
                        }
                        rf0.b(executor, executor.getClass(), "workerRunCount", (Long) rf0.a(executor, executor.getClass(), "workerRunCount") + 1L);
                        rf0.b(executor, executor.getClass(), "workerRunningState", workerState(executor, "RUNNING"));
                        hasSetRunning = true;
                    }
                    task = (Runnable) queue.poll();
                    if (task == null) {
                        // state 1: idle
                        rf0.b(executor, executor.getClass(), "workerRunningState", workerState(executor, "IDLE"));
                        return;
                    }
                }
                // Thread.interrupted clears the flag before each task so one task's interrupt does
                // not leak into the next; any interrupt seen is restored in the finally block.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    LogUtil.logError("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.drainTasks) {
            case 0: {
                // Kind 0 is one auto-scroll frame: while the mAnimating value is true it scrolls
                // the target by a computed delta and reposts itself for the next frame, and it
                // stops once the stop test below clears mAnimating.
                AutoScrollHelper controller = (AutoScrollHelper) this.target;
                View view = (View) rf0.a(controller, AutoScrollHelper.class, "mTarget");
                Object scroller = rf0.a(controller, AutoScrollHelper.class, "mScroller");
                if ((Boolean) rf0.a(controller, AutoScrollHelper.class, "mAnimating")) {
                    // A reset restarts the ramp clock from now; a stop time of -1 means no stop
                    // has been asked for, which makes the first half of the stop test false.
                    if ((Boolean) rf0.a(controller, AutoScrollHelper.class, "mNeedsReset")) {
                        rf0.b(controller, AutoScrollHelper.class, "mNeedsReset", false);
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        rf0.b(scroller, scroller.getClass(), "mStartTime", now);
                        rf0.b(scroller, scroller.getClass(), "mStopTime", -1L);
                        rf0.b(scroller, scroller.getClass(), "mDeltaTime", now);
                        rf0.b(scroller, scroller.getClass(), "mStopValue", 0.5F);
                    }
                    // Animation ends once a requested stop time plus the ramp-down period has
                    // passed, or when shouldAnimate returns false; e.g. stop at 1000 with
                    // ramp-down 500 ends on the first frame after 1500.
                    if ((Long) rf0.a(scroller, scroller.getClass(), "mStopTime") > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > (Long) rf0.a(scroller, scroller.getClass(), "mStopTime") + (Integer) rf0.a(scroller, scroller.getClass(), "mEffectiveRampDown")
                            || !(Boolean) rf0.c(controller, AutoScrollHelper.class, "shouldAnimate", new Class[0])) {
                        rf0.b(controller, AutoScrollHelper.class, "mAnimating", false);
                    } else {
                        // The cancel event goes out only once per start, so the view sees its
                        // current gesture cancelled before it is scrolled.
                        if ((Boolean) rf0.a(controller, AutoScrollHelper.class, "mNeedsCancel")) {
                            rf0.b(controller, AutoScrollHelper.class, "mNeedsCancel", false);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // action 3 is ACTION_CANCEL
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        // A delta time of 0 means start() never ran, so no scroll delta can be
                        // computed.
                        if ((Long) rf0.a(scroller, scroller.getClass(), "mDeltaTime") != 0L) {
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = (Float) rf0.c(scroller, scroller.getClass(), "getValueAt", new Class[]{long.class}, now);
                            long elapsed = now - (Long) rf0.a(scroller, scroller.getClass(), "mDeltaTime");
                            rf0.b(scroller, scroller.getClass(), "mDeltaTime", now);
                            // The ramp value v is eased by 4v - 4v², which peaks at v = 0.5; e.g.
                            // 20 ms elapsed, v 0.5 and velocity 2 gives 20 × 1 × 2 = 40, truncated
                            // to int.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * (Float) rf0.a(scroller, scroller.getClass(), "mTargetVelocityY"));
                            controller.scrollTargetBy(0, delta);
                            WeakHashMap views = ViewSupport.viewRegistry;
                            // Posting this same runnable on the next animation frame keeps
                            // scrolling until the stop test ends it.
                            view.postOnAnimation(this);
                        } else {
                            StateChecks.fail("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 is one bottom-sheet settle step: it clears tracker.flag, then schedules
                // another step while the drag helper is still settling, or, once it has finished
                // and the sheet is in state 2, sets the sheet state to tracker.count.
                OcrOverlayHolder tracker = (OcrOverlayHolder) this.target;
                tracker.flag = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.data;
                ViewDragHelper dragHelper = (ViewDragHelper) rf0.a(behavior, BottomSheetBehavior.class, "viewDragHelper");
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.scheduleSettle(tracker.count);
                } else if (behavior.getState() == 2) {
                    rf0.c(behavior, BottomSheetBehavior.class, "setStateInternal", new Class[]{int.class}, tracker.count);
                }
                return;
            }
            case 2: {
                // Kind 2 passes the fragment's dialog to its dismiss listener.
                SheetDialogFragment fragment = (SheetDialogFragment) this.target;
                fragment.dismissListener.onDismiss(fragment.dialog);
                return;
            }
            case 3: {
                // Kind 3 drops the view's mResolveHoverRunnable reference and then refreshes its
                // drawable state.
                View view = (View) this.target;
                rf0.b(view, view.getClass(), "mResolveHoverRunnable", null);
                view.refreshDrawableState();
                return;
            }
            case 4: {
                // Kind 4 starts a 500 ms animation from the current animated value down to 0:
                // state 1 cancels the running animator first, state 2 reuses it as is, any other
                // state returns untouched, and state 3 is recorded before the start.
                Object holder = this.target;
                ValueAnimator animator = (ValueAnimator) rf0.a(holder, holder.getClass(), "mShowHideAnimator");
                int state = (Integer) rf0.a(holder, holder.getClass(), "mAnimationState");
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                rf0.b(holder, holder.getClass(), "mAnimationState", 3);
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 5: {
                // Kind 5 calls requireHost only when a host is set, so an owner with no host is
                // skipped.
                ComponentOwner owner = (ComponentOwner) this.target;
                if (owner.host != null) {
                    owner.requireHost();
                }
                return;
            }
            case 6:
                ((FragmentManager) this.target).executePendingTransactions();
                return;
            case 7:
                ((ListenableFutureLike) this.target).cancel(true);
                return;
            case 8: {
                // Kind 8: getAndSet(null) takes the pending value atomically, so only the first
                // run that finds it non-null removes the callback from the handler; later runs see
                // null and do nothing.
                ContextProvider provider = (ContextProvider) this.target;
                DelayedCallableFuture callback = (DelayedCallableFuture) provider.callback;
                if (callback.pending.getAndSet(null) != null) {
                    ((Handler) provider.handler).removeCallbacks(callback);
                }
                return;
            }
            case 9: {
                // Kind 9 is one drag auto-scroll step: while an item is selected it scrolls the
                // list by however far the dragged item passes the padded edge, lets the callback
                // scale that amount by how long edge scrolling has lasted, and reposts itself each
                // frame.
                ItemTouchHelper helper = (ItemTouchHelper) this.target;
                RecyclerView.ViewHolder selected = (RecyclerView.ViewHolder) rf0.a(helper, ItemTouchHelper.class, "mSelected");
                RecyclerView recyclerView = (RecyclerView) rf0.a(helper, ItemTouchHelper.class, "mRecyclerView");
                ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) rf0.a(helper, ItemTouchHelper.class, "mCallback");
                Rect tmpRect = (Rect) rf0.a(helper, ItemTouchHelper.class, "mTmpRect");
                float baseX = (Float) rf0.a(helper, ItemTouchHelper.class, "mSelectedStartX");
                float baseY = (Float) rf0.a(helper, ItemTouchHelper.class, "mSelectedStartY");
                float translateX = (Float) rf0.a(helper, ItemTouchHelper.class, "mDx");
                float translateY = (Float) rf0.a(helper, ItemTouchHelper.class, "mDy");
                long scrollStartMillis = (Long) rf0.a(helper, ItemTouchHelper.class, "mDragScrollStartTimeInMs");
                if (selected != null) {
                    long now = System.currentTimeMillis();
                    // Long.MIN_VALUE means no edge scroll is under way, so the first step gets
                    // duration 0 and the start time is stamped only once a scroll actually
                    // happens.
                    long duration = scrollStartMillis == Long.MIN_VALUE ? 0 : now - scrollStartMillis;
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    int dx = 0;
                    int dy = 0;
                    // The scratch Rect is created lazily and stored back so later frames reuse it.
                    if (tmpRect == null) {
                        tmpRect = new Rect();
                        rf0.b(helper, ItemTouchHelper.class, "mTmpRect", tmpRect);
                    }
                    View itemView = selected.itemView;
                    Rect rect = tmpRect;
                    RecyclerView attached = recyclerView;
                    if (attached == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        lm.calculateItemDecorationsForChild(itemView, rect);
                    }
                    if (lm.canScrollHorizontally()) {
                        int curX = (int) (baseX + translateX);
                        // Moving left, a negative leftDiff is the overshoot past the left padding;
                        // e.g. curX 5, left inset 0 and padding 10 gives dx = -5.
                        int leftDiff = curX - tmpRect.left - recyclerView.getPaddingLeft();
                        if (translateX < 0 && leftDiff < 0) {
                            dx = leftDiff;
                        }
                        if (translateX > 0) {
                            // Moving right, overshoot is how far the right edge plus its inset
                            // passes width minus right padding; e.g. curX 950, item width 100,
                            // inset 0, list width 1080 and padding 0 gives -30, so no scroll.
                            int rightDiff = curX + selected.itemView.getWidth() + tmpRect.right - (recyclerView.getWidth() - recyclerView.getPaddingRight());
                            if (rightDiff > 0) {
                                dx = rightDiff;
                            }
                        }
                    }
                    if (lm.canScrollVertically()) {
                        int curY = (int) (baseY + translateY);
                        // The vertical axis mirrors the horizontal one, using the top and bottom
                        // insets and padding.
                        int topDiff = curY - tmpRect.top - recyclerView.getPaddingTop();
                        if (translateY < 0 && topDiff < 0) {
                            dy = topDiff;
                        }
                        if (translateY > 0) {
                            int bottomDiff = curY + selected.itemView.getHeight() + tmpRect.bottom - (recyclerView.getHeight() - recyclerView.getPaddingBottom());
                            if (bottomDiff > 0) {
                                dy = bottomDiff;
                            }
                        }
                    }
                    if (dx != 0) {
                        int width = selected.itemView.getWidth();
                        int totalWidth = recyclerView.getWidth();
                        // The raw overshoot is replaced by the callback's interpolated value,
                        // which can be 0, so the scroll test below uses the interpolated result.
                        dx = callback.interpolateOutOfBoundsScroll(recyclerView, width, dx, totalWidth, duration);
                    }
                    if (dy != 0) {
                        int height = selected.itemView.getHeight();
                        int totalHeight = recyclerView.getHeight();
                        dy = callback.interpolateOutOfBoundsScroll(recyclerView, height, dy, totalHeight, duration);
                    }
                    if (dx != 0 || dy != 0) {
                        if (scrollStartMillis == Long.MIN_VALUE) {
                            rf0.b(helper, ItemTouchHelper.class, "mDragScrollStartTimeInMs", now);
                        }
                        recyclerView.scrollBy(dx, dy);
                        // Selection is read again after scrollBy, and moveIfNecessary runs only if
                        // an item is still selected.
                        selected = (RecyclerView.ViewHolder) rf0.a(helper, ItemTouchHelper.class, "mSelected");
                        if (selected != null) {
                            rf0.c(helper, ItemTouchHelper.class, "moveIfNecessary", new Class[]{RecyclerView.ViewHolder.class}, selected);
                        }
                        // The helper's scroll runnable is removed from the view's queue before
                        // this one is reposted for the next frame.
                        recyclerView.removeCallbacks((Runnable) rf0.a(helper, ItemTouchHelper.class, "mScrollRunnable"));
                        View view = recyclerView;
                        WeakHashMap weakHashMap = ViewSupport.viewRegistry;
                        view.postOnAnimation(this);
                        return;
                    } else {
                        // No scroll this frame: the start time goes back to MIN_VALUE so the next
                        // edge scroll measures its duration from 0.
                        rf0.b(helper, ItemTouchHelper.class, "mDragScrollStartTimeInMs", Long.MIN_VALUE);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 10: {
                // Kind 10 releases both references the holder keeps.
                ClearableHolder holder = (ClearableHolder) this.target;
                holder.second = null;
                holder.first = null;
                return;
            }
            case 11: {
                // Kind 11 moves a posted LiveData value into place: the pending value is taken and
                // reset to NOT_SET inside mDataLock, so a post that arrives during this run
                // becomes a new pending value, and setValue runs outside the lock.
                LiveData holder = (LiveData) this.target;
                Object pending;
                synchronized (rf0.a(holder, LiveData.class, "mDataLock")) {
                    pending = rf0.a(holder, LiveData.class, "mPendingData");
                    rf0.b(holder, LiveData.class, "mPendingData", rf0.a(null, LiveData.class, "NOT_SET"));
                }
                rf0.c(holder, LiveData.class, "setValue", new Class[]{Object.class}, pending);
                return;
            }
            case 12: {
                // Kind 12 is a 5-second stats tick: it works out the deliveries since the last
                // tick and, when there were any or a minute has built up and diagnostics are on,
                // posts a summary to the main handler.
                MediaProjectionController controller = (MediaProjectionController) this.target;
                long total = controller.deliveries;
                long delta = total - controller.lastDeliveries;
                controller.lastDeliveries = total;
                // sinceLastLogMs grows by 5000 each tick and resets only when a message is sent,
                // so with diagnostics on a stream with no new deliveries still reports every 12th
                // tick, at 60000 ms.
                boolean logDue = (controller.sinceLastLogMs += 5000L) >= 60000L;
                if ((delta > 0L || logDue) && new Prefs(controller.context).isDiagnosticsEnabled()) {
                    controller.sinceLastLogMs = 0L;
                    String failures;
                    // Failure details are added only when any failures or requests were counted;
                    // e.g. failed 2 of 5 requests appends failed=2/5 and the last failure text in
                    // quotes.
                    if (controller.failedCount + controller.requestCount > 0L) {
                        long failed = controller.failedCount;
                        long requests = controller.requestCount;
                        String lastFailure = controller.lastFailure;
                        failures = TextUtil.builder(" failed=", failed, "/").append(requests).append(" last=\"")
                                .append(lastFailure).append("\"").toString();
                    } else {
                        failures = "";
                    }
                    long rawServed = controller.rawServed;
                    long cleanServed = controller.cleanServed;
                    String message = TextUtil.builder("MP stream: +", delta, " deliveries/5s (total=").append(total)
                            .append(" rawServed=").append(rawServed).append(" cleanServed=").append(cleanServed)
                            .append(failures).append(")").toString();
                    controller.mainHandler.post(new MessageRunnable(7, message));
                }
                Handler statsHandler = controller.statsHandler;
                if (statsHandler != null) {
                    // Reposting depends on statsHandler being set; once it is null the tick loop
                    // ends.
                    statsHandler.postDelayed(this, 5000L);
                }
                return;
            }
            case 13: {
                SearchView.SearchAutoComplete view = (SearchView.SearchAutoComplete) this.target;
                // The view keeps its pending-request flag private: the request stands while the
                // view has focus, and removing this runnable's other posts makes one request show
                // the keyboard once.
                if (view.hasFocus()) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    view.removeCallbacks(this);
                }
                return;
            }
            case 14:
                try {
                    // Kind 14 drains the executor; if an Error escapes a task, the worker state
                    // returns to IDLE under the queue lock before rethrowing, so a later drain
                    // does not find RUNNING and return without working.
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (rf0.a(this.target, this.target.getClass(), "queue")) {
                        rf0.b(this.target, this.target.getClass(), "workerRunningState", workerState(this.target, "IDLE"));
                    }
                    throw e;
                }
            case 15: {
                // Kind 15 polls every 5 seconds: when the service is enabled but not running, both
                // status indicators refresh, and the runnable reposts itself on screen.handler
                // either way.
                SettingsScreen screen = (SettingsScreen) this.target;
                Context context = screen.context;
                if (ServiceStatus.isEnabled(context) && !ServiceStatus.isRunning(context)) {
                    screen.primaryStatus.indicator.refresh();
                    screen.secondaryStatus.indicator.refresh();
                }
                screen.handler.postDelayed(this, 5000L);
                return;
            }
            case 16:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 17:
                runQueuedTasks();
                return;
            case 18: {
                // Kind 18 opens the toolbar's overflow menu when a toolbar is present.
                Toolbar menuView = (Toolbar) this.target;
                if (menuView != null) {
                    Toolbar presenter = menuView;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 19:
                // Kind 19 sets the drag helper's drag state to 0.
                rf0.c(this.target, ViewDragHelper.class, "setDragState", new Class[]{int.class}, 0);
                return;
            case 20: {
                // Kind 20 does not run the work here; it submits a ConfigBuilder built with 0 and
                // the finishable to the finishable's own executor.
                Finishable finishable = (Finishable) this.target;
                ((WorkExecutor) finishable.executor).submit(new ConfigBuilder(0, finishable));
                return;
            }
            case 21:
                ((ResultContext) this.target).handle();
                return;
            case 22: {
                // Kind 22 expects a ConfigBuilder whose owner is a ResultContext, and disconnects
                // that context's client with a reason naming the client's class.
                RemoteClient client = ((ResultContext) ((ConfigBuilder) this.target).owner).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 23:
                ((GoogleApiClient.OnConnectionFailedListener) this.target).onConnectionFailed(new ConnectionResult(4));
                return;
            case 24:
                throw null;
            default: {
                // Any other kind flushes the holder's pending work while holding holder.lock, so
                // the flush cannot overlap other code that takes the same lock.
                LockedHolder holder = (LockedHolder) this.target;
                synchronized (holder.lock) {
                    ((PendingWork) holder.work).flush();
                    return;
                }
            }
        }
    }

    // The executor's worker state: the current one for a null name, else the constant of that name.
    @SuppressWarnings("unchecked")
    private static Object workerState(Object executor, String name) {
        Enum state = (Enum) rf0.a(executor, executor.getClass(), "workerRunningState");
        // Enum.valueOf on the current value's declaring class finds the named constant; an unknown
        // name throws IllegalArgumentException.
        return name == null ? state : Enum.valueOf(state.getDeclaringClass(), name);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable escapes without a throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
