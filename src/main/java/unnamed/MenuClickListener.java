package unnamed;

import android.view.View;

/**
 * Click listeners of the floating icon menu's buttons: case 0 the capture button (translate once),
 * case 1 the live button, case 2 the record-audio button; ActionClickListener holds the bodies.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final FloatingIconMenu menu;
    public final int caseId;

    public MenuClickListener(FloatingIconMenu menu, int caseId) {
        this.menu = menu;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        new ActionClickListener(this.menu, this.caseId).onClick(view);
    }
}
