package unnamed;

import android.view.View;

/**
 * Click listeners of CollapsiblePillView: case 0 is the collapse button of the open pill, case 1
 * the icon of the collapsed pill, which opens it again.
 */
public final class PillClickListener implements View.OnClickListener {
    public final CollapsiblePillView view;
    public final int caseId;

    public PillClickListener(CollapsiblePillView view, int caseId) {
        this.view = view;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseId) {
            case 0:
                CollapsiblePillView.collapseByTap(this.view);
                break;
            default:
                CollapsiblePillView.expandByTap(this.view);
                break;
        }
    }
}
