/*
 * Reacts to a check change by passing the new state to a target, notifying a listener, and
 * recoloring a label and an optional badge. The mode only chooses how the target is cast; after
 * that, both branches run the same steps in the same order.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public final CheckHandler target;

    public final ChangeListener listener;

    public final TextView label;

    public final int checkedColor;

    public final int uncheckedColor;

    public final BadgeStyle badge;

    /**
     * Argument order: i is the checked color, i2 the unchecked color and i3 the mode. Mode 0 needs
     * an ActionDispatcher target and any other mode needs a SettingsChangeHandler; otherwise the
     * cast in onCheckedChanged throws ClassCastException.
     */
    public CheckedChangeListener(CheckHandler obj, ChangeListener listener, TextView textView, int i, int i2, BadgeStyle badge, int i3) {
        this.mode = i3;
        this.target = obj;
        this.listener = listener;
        this.label = textView;
        this.checkedColor = i;
        this.uncheckedColor = i2;
        this.badge = badge;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        BadgeStyle badge = this.badge;
        int i2 = this.uncheckedColor;
        int i3 = this.checkedColor;
        TextView textView = this.label;
        ChangeListener listener = this.listener;
        CheckHandler obj = this.target;
        switch (i) {
            case 0:
                ((ActionDispatcher) obj).transform(z);
                listener.onChanged(z);
                textView.setTextColor(z ? i3 : i2);
                // The badge is optional. When present, its stroke and its text take the same color
                // at the badge's own stroke width, so a checked state uses checkedStrokeColor for
                // both.
                if (badge != null) {
                    int i4 = z ? badge.checkedStrokeColor : badge.uncheckedStrokeColor;
                    badge.background.setStroke(badge.strokeWidth, i4);
                    badge.text.setTextColor(i4);
                    return;
                }
                return;
            default:
                ((SettingsChangeHandler) obj).transform(z);
                listener.onChanged(z);
                textView.setTextColor(z ? i3 : i2);
                if (badge != null) {
                    int i5 = z ? badge.checkedStrokeColor : badge.uncheckedStrokeColor;
                    badge.background.setStroke(badge.strokeWidth, i5);
                    badge.text.setTextColor(i5);
                    return;
                }
                return;
        }
    }
}
