package unnamed;

import android.view.View;

/**
 * Runs a deferred binding at the next layout of the view and then stops listening (kind 1: the
 * box overlay's highlight binding, which needs a laid-out view).
 */
public final class OnceLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final TaskRunnable5 binding;

    public OnceLayoutListener(int kind, TaskRunnable5 binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        this.binding.bind();
    }
}
