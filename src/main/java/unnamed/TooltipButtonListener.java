package unnamed;

import android.view.View;

/** A button of the region tooltip: hands the selected region to onRegion, if any, then runs the action. */
public final class TooltipButtonListener implements View.OnClickListener {
    public final TooltipHelper2 helper;
    public final ey0 action;
    public final ClickAction2 onRegion;

    public TooltipButtonListener(TooltipHelper2 helper, ey0 action, ClickAction2 onRegion) {
        this.helper = helper;
        this.action = action;
        this.onRegion = onRegion;
    }

    @Override
    public final void onClick(View view) {
        ClickAction2 consumer = this.onRegion;
        if (consumer != null) {
            consumer.transform(this.helper.region());
        }
        this.action.invoke();
    }
}
