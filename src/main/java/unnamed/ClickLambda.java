package unnamed;

import android.view.View;

/** Click listener of an action bar's more button: hands the bar to its onMoreClick, when set. */
public final class ClickLambda implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActionBarView bar = (ActionBarView) this.target;
        Transformer callback = bar.onMoreClick;
        // A null onMoreClick makes the click a no-op.
        if (callback != null) {
            callback.transform(bar);
        }
    }
}
