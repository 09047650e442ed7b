package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Merged click listeners that toggle something: a row's switch (cases 3 and 9) or the expandable
 * panel's toggle button (case 0). The panel has no way to expand, so case 0 only collapses an
 * expanded panel.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseId;

    public ToggleClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                ExpandablePanel panel = (ExpandablePanel) this.target;
                if (panel.expanded) {
                    panel.collapse();
                }
                break;
            }
            default:
                ((CompoundButton) this.target).toggle();
                break;
        }
    }
}
