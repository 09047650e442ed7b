/*
 * Forwards clicks to the Transformer currently stored as the ActionButton's listener. The listener
 * is read at click time, so one assigned after construction is used. When no listener is set, the
 * click is ignored.
 */
package unnamed;

import android.view.View;

import com.lorvirix.ui.SectionHeaderRow;

public final class ViewClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ActionButton button;

    public ViewClickListener2(ActionButton actionButton, int i) {
        this.mode = i;
        this.button = actionButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ActionButton actionButton = this.button;
        switch (i) {
            case 0:
                Transformer transformer = actionButton.listener;
                if (transformer != null) {
                    // The clicked view must be non-null; getClass() throws before the listener is
                    // called.
                    view.getClass();
                    transformer.invoke(view);
                    return;
                }
                return;
            default:
                // This branch also reads SectionHeaderRow.defaultValue, which initializes
                // SectionHeaderRow if it is not already loaded; after that the click is forwarded
                // exactly as in mode 0.
                int defaultValue = SectionHeaderRow.defaultValue;
                Transformer transformer2 = actionButton.listener;
                if (transformer2 != null) {
                    view.getClass();
                    transformer2.invoke(view);
                    return;
                }
                return;
        }
    }
}
