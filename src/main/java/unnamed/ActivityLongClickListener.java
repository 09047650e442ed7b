/*
 * Long-press handler that flags the activity, then unpresses the view it was built with and passes
 * that view to handler.
 */
package unnamed;

import android.view.View;

import com.lorvirix.MainActivity;

public final class ActivityLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final View view;
    public final Transformer handler;

    public ActivityLongClickListener(MainActivity activity, View view, Transformer handler) {
        this.activity = activity;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.longPressed = true;
        // Uses the stored view, not the one passed in; returning true consumes the press.
        View zoomedButtonView = this.view;
        zoomedButtonView.setPressed(false);
        handler.transform(zoomedButtonView);
        return true;
    }
}
