/*
 * Reacts to view updates in one of two ways chosen by kind. With kind 0, it detaches a DragHelper
 * from its ContextProvider when the view is no longer alive. With any other kind, it pushes the
 * ResultsController's current state value into a Disposable.
 */
package unnamed;

import android.view.View;

public final class ViewCallbackAdapter implements ViewStateListener {
    public final int kind;
    public final Object target;
    public final Object other;

    public ViewCallbackAdapter(int kind, Object target, Object other) {
        this.kind = kind;
        this.target = target;
        this.other = other;
    }

    @Override
    public final void onViewUpdated(boolean viewAlive, ViewFactory factory, View view) {
        int kind = this.kind;
        Object other = this.other;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A live view leaves the helper attached, so detach runs only when viewAlive is
                // false.
                if (!viewAlive) ((DragHelper) target).detach((ContextProvider) other);
                return;
            default:
                ((Disposable) target).update(((ResultsController) other).state.getValue());
        }
    }
}
