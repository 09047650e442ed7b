/*
 * Decorating WindowManager: each method here forwards to delegate, null-checking arguments and
 * some results with getClass, so a null fails here with NullPointerException. Adding, updating and
 * removing views also stamps WindowUpdateClock.lastUpdateMs with the uptime and posts a
 * ChoreographerTask frame callback. addView also stamps OverlayFadeManager.lastPostMs, attaches a
 * shared layout listener and schedules fade cleanup while views are pending.
 */
package unnamed;

import android.graphics.Region;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Display;
import android.view.SurfaceControl;
import android.view.SurfaceControlInputReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.window.InputTransferToken;
import android.window.TrustedPresentationThresholds;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class WindowManagerWrapper implements WindowManager {
    /**
     * Platform window manager that does the real work; every call here ends in it.
     */
    public final WindowManager delegate;
    public WindowManagerWrapper(WindowManager delegate) {
        this.delegate = delegate;
    }

    /**
     * Records the update time before anything that can fail, then posts ChoreographerTask(2, ...)
     * for the next frame. Choreographer.getInstance throws on a thread without a Looper, and any
     * such error is swallowed, so callers off the UI thread still get the time stamp.
     */
    public static void postFrameCallback() {
        WindowUpdateClock.lastUpdateMs = SystemClock.uptimeMillis();

        try {
            Choreographer choreographer = Choreographer.getInstance();
            ChoreographerTask frameCb = new ChoreographerTask(2, choreographer);
            choreographer.postFrameCallback(frameCb);
        } catch (Throwable t) {}
    }

    /**
     * The delegate is called first, so if it throws, for example with a bad window token, no time
     * stamps, listener or cleanup follow.
     */
    @Override // android.view.WindowManager
    public void addView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        params.getClass();
        this.delegate.addView(view, params);
        BackgroundTask2 clock = OverlayFadeManager.clock;
        OverlayFadeManager.lastPostMs = SystemClock.uptimeMillis();
        WindowUpdateClock.lastUpdateMs = SystemClock.uptimeMillis();
        // The same static layout listener is added to the tree observer of each added view; a null
        // observer is skipped.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(WindowUpdateClock.layoutListener);
        }
        // Cleanup is scheduled only while OverlayFadeManager still has pending views.
        if (!OverlayFadeManager.pendingViews.isEmpty()) {
            OverlayFadeManager.scheduleCleanup();
        }

        // The same frame post as postFrameCallback, except that lastUpdateMs was already set
        // above.
        try {
            Choreographer instance = Choreographer.getInstance();
            ChoreographerTask frameCb = new ChoreographerTask(2, instance);
            instance.postFrameCallback(frameCb);
        } catch (Throwable t) {

        }
    }

    /**
     * Both arguments are required; the time stamp and frame callback follow only a successful
     * update.
     */
    @Override // android.view.WindowManager
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        params.getClass();
        this.delegate.updateViewLayout(view, params);
        this.postFrameCallback();
    }

    /**
     * removeView and removeViewImmediate both call postFrameCallback after the delegate, so the
     * time stamp marks the removal.
     */
    @Override // android.view.WindowManager
    public void removeView(View view) {
        view.getClass();
        this.delegate.removeView(view);
        this.postFrameCallback();
    }

    @Override // android.view.WindowManager
    public void removeViewImmediate(View view) {
        view.getClass();
        this.delegate.removeViewImmediate(view);
        this.postFrameCallback();
    }

    @Override // android.view.WindowManager
    public Display getDefaultDisplay() {
        return this.delegate.getDefaultDisplay();
    }

    /**
     * The delegate's metrics are null-checked before being returned, so callers never receive null
     * from here; getMaximumWindowMetrics does the same.
     */
    @Override // android.view.WindowManager
    public WindowMetrics getCurrentWindowMetrics() {
        WindowMetrics currentWindowMetrics = this.delegate.getCurrentWindowMetrics();
        currentWindowMetrics.getClass();
        return currentWindowMetrics;
    }

    @Override // android.view.WindowManager
    public WindowMetrics getMaximumWindowMetrics() {
        WindowMetrics maximumWindowMetrics = this.delegate.getMaximumWindowMetrics();
        maximumWindowMetrics.getClass();
        return maximumWindowMetrics;
    }

    @Override // android.view.WindowManager
    public boolean isCrossWindowBlurEnabled() {
        return this.delegate.isCrossWindowBlurEnabled();
    }

    /**
     * Returns the delegate's result unchanged, after both arguments pass the null check.
     */
    @Override // android.view.WindowManager
    public int addScreenRecordingCallback(Executor executor, Consumer consumer) {
        executor.getClass();
        consumer.getClass();
        return this.delegate.addScreenRecordingCallback(executor, consumer);
    }

    /**
     * Removal methods check only the listener they pass on.
     */
    @Override // android.view.WindowManager
    public void removeScreenRecordingCallback(Consumer consumer) {
        consumer.getClass();
        this.delegate.removeScreenRecordingCallback(consumer);
    }

    @Override // android.view.WindowManager
    public void addProposedRotationListener(Executor executor, IntConsumer intConsumer) {
        executor.getClass();
        intConsumer.getClass();
        this.delegate.addProposedRotationListener(executor, intConsumer);
    }

    @Override // android.view.WindowManager
    public void removeProposedRotationListener(IntConsumer intConsumer) {
        intConsumer.getClass();
        this.delegate.removeProposedRotationListener(intConsumer);
    }

    @Override // android.view.WindowManager
    public void addCrossWindowBlurEnabledListener(Executor executor, Consumer consumer) {
        executor.getClass();
        consumer.getClass();
        this.delegate.addCrossWindowBlurEnabledListener(executor, consumer);
    }

    /**
     * All four arguments and the returned token are null-checked; the unbatched form below does
     * the same with a Looper instead of a Choreographer.
     */
    @Override // android.view.WindowManager
    public InputTransferToken registerBatchedSurfaceControlInputReceiver(InputTransferToken hostInputTransferToken, SurfaceControl surfaceControl, Choreographer choreographer, SurfaceControlInputReceiver inputReceiver) {
        hostInputTransferToken.getClass();
        surfaceControl.getClass();
        choreographer.getClass();
        inputReceiver.getClass();
        InputTransferToken inputTransferToken = this.delegate.registerBatchedSurfaceControlInputReceiver(hostInputTransferToken, surfaceControl, choreographer, inputReceiver);
        inputTransferToken.getClass();
        return inputTransferToken;
    }

    @Override // android.view.WindowManager
    public InputTransferToken registerUnbatchedSurfaceControlInputReceiver(InputTransferToken hostInputTransferToken, SurfaceControl surfaceControl, Looper looper, SurfaceControlInputReceiver inputReceiver) {
        hostInputTransferToken.getClass();
        surfaceControl.getClass();
        looper.getClass();
        inputReceiver.getClass();
        InputTransferToken inputTransferToken = this.delegate.registerUnbatchedSurfaceControlInputReceiver(hostInputTransferToken, surfaceControl, looper, inputReceiver);
        inputTransferToken.getClass();
        return inputTransferToken;
    }

    /**
     * Only the surface control is needed, and it is checked first.
     */
    @Override // android.view.WindowManager
    public void unregisterSurfaceControlInputReceiver(SurfaceControl surfaceControl) {
        surfaceControl.getClass();
        this.delegate.unregisterSurfaceControlInputReceiver(surfaceControl);
    }

    /**
     * Both tokens must be non-null; the delegate's boolean is returned as is.
     */
    @Override // android.view.WindowManager
    public boolean transferTouchGesture(InputTransferToken transferFromToken, InputTransferToken transferToToken) {
        transferFromToken.getClass();
        transferToToken.getClass();
        return this.delegate.transferTouchGesture(transferFromToken, transferToToken);
    }

    @Override // android.view.WindowManager
    public void removeCrossWindowBlurEnabledListener(Consumer consumer) {
        consumer.getClass();
        this.delegate.removeCrossWindowBlurEnabledListener(consumer);
    }

    /**
     * Single-argument form: only the consumer is checked, and it goes to the delegate's matching
     * overload.
     */
    @Override // android.view.WindowManager
    public void addCrossWindowBlurEnabledListener(Consumer consumer) {
        consumer.getClass();
        this.delegate.addCrossWindowBlurEnabledListener(consumer);
    }

    /**
     * All four arguments are checked before the registration is passed on.
     */
    @Override // android.view.WindowManager
    public void registerTrustedPresentationListener(IBinder window, TrustedPresentationThresholds thresholds, Executor executor, Consumer consumer) {
        window.getClass();
        thresholds.getClass();
        executor.getClass();
        consumer.getClass();
        this.delegate.registerTrustedPresentationListener(window, thresholds, executor, consumer);
    }

    @Override // android.view.WindowManager
    public void unregisterTrustedPresentationListener(Consumer consumer) {
        consumer.getClass();
        this.delegate.unregisterTrustedPresentationListener(consumer);
    }

    /**
     * Passed through with no null checks, like getDefaultDisplay, isCrossWindowBlurEnabled and
     * getCurrentImeTouchRegion.
     */
    @Override // android.view.WindowManager
    public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
        this.delegate.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override // android.view.WindowManager
    public Region getCurrentImeTouchRegion() {
        return this.delegate.getCurrentImeTouchRegion();
    }
}
