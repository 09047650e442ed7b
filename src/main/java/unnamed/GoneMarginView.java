/*
 * Constraint helper view whose margin and gone-widget setting live in a GoneMarginConfig, with
 * setters for raw pixels or density-independent units.
 */
package unnamed;

import android.content.Context;

public final class GoneMarginView extends ConstraintHelperView {
    public GoneMarginView(Context context) {
        super(context);
    }

    public int type;
    public int pendingType;
    public GoneMarginConfig config = new GoneMarginConfig();

    public final boolean getAllowsGoneWidget() {
        return config.allowsGoneWidget;
    }

    public final int getMargin() {
        return config.margin;
    }

    public final int getType() {
        return type;
    }

    public final void setAllowsGoneWidget(boolean allowsGoneWidget) {
        config.allowsGoneWidget = allowsGoneWidget;
    }

    public final void setDpMargin(int dp) {
        // Converts dp to pixels rounding half up: 3 dp at density 1.5 gives 4.5 plus 0.5,
        // truncated to 5.
        int margin = (int)(dp * getResources().getDisplayMetrics().density + 0.5F);
        config.margin = margin;
    }

    public final void setMargin(int margin) {
        config.margin = margin;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
