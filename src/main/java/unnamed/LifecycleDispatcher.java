/*
 * Lifecycle observer whose kind picks one of three reactions to events on target, which is an
 * activity for kinds 0 and 1 and a StartedFlag otherwise. Events not named in a branch are
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) obj;
                // On stop, pending input events on the decor view are cancelled; peekDecorView
                // returns null instead of creating a decor view, so a window without one is
                // skipped.
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    Window window = componentActivity.getWindow();
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ComponentActivity componentActivity2 = (ComponentActivity) obj;
                // On destroy, the bound host is cleared and the state store is cleared unless the
                // activity is being recreated for a configuration change. drawSyncExecutor is also
                // removed both as a posted callback and as a draw listener, so neither runs
                // against the destroyed window.
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    componentActivity2.boundHolder.boundHost = null;
                    if (!componentActivity2.isChangingConfigurations()) {
                        componentActivity2.getStateStore().clear();
                    }
                    DrawSyncExecutor drawSyncExecutor = componentActivity2.drawSyncExecutor;
                    Activity activity = drawSyncExecutor.activity;
                    activity.getWindow().getDecorView().removeCallbacks(drawSyncExecutor);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawSyncExecutor);
                    return;
                }
                return;
            default:
                StartedFlag startedFlag = (StartedFlag) obj;
                // started is true only between ON_START and ON_STOP.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    startedFlag.started = true;
                    return;
                } else {
                    if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                        startedFlag.started = false;
                        return;
                    }
                    return;
                }
        }
    }
}
