package unnamed;

import android.graphics.Bitmap;
import java.util.List;

/**
 * Merged Runnables; kind picks the body and the target's type. Kind 10 is the long-press timer of
 * SelectionTouchHandler, 16 the first-frame post of DrawSyncExecutor, 18 closes an output the
 * processor could not take, 21 tells the action bar's listeners that its hidden actions changed
 * and 24 recycles a bitmap on the state machine's handler.
 */
public final class InitCallback implements Runnable {
    public final int kind;
    public final Object target;

    public InitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                SelectionTouchHandler handler = (SelectionTouchHandler) this.target;
                // The press held for 160 ms without a drag: it becomes a drag now.
                if (handler.pressed && !handler.cancelled) {
                    handler.startDragging();
                }
                return;
            }
            case 16: {
                DrawSyncExecutor executor = (DrawSyncExecutor) this.target;
                Runnable action = executor.pendingAction;
                if (action != null) {
                    action.run();
                    executor.pendingAction = null;
                }
                return;
            }
            case 18: {
                try {
                    ((AutoCloseable) this.target).close();
                } catch (Exception ignored) {
                }
                return;
            }
            case 21: {
                ActionBarView bar = (ActionBarView) this.target;
                for (Listener3 listener : (List<Listener3>) CollectionUtils.copyList(bar.listeners)) {
                    listener.onEvent(bar);
                }
                return;
            }
            case 24:
                ((Bitmap) this.target).recycle();
                return;
            default:
                return;
        }
    }
}
