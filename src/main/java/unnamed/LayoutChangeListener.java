package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ResultsController owner;
    // 0: the scroll view was laid out, 1: the status container was laid out.
    public final int kind;

    public LayoutChangeListener(ResultsController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                this.owner.layoutSections();
                return;
            default:
                this.owner.updateHintVisibility();
                return;
        }
    }
}
