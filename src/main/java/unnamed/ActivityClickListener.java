package unnamed;

import android.view.View;

/**
 * The toolbar's navigation button of a layout screen goes back, as the system back does (kind 0).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseLayoutActivity activity;

    public ActivityClickListener(int kind, BaseLayoutActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
