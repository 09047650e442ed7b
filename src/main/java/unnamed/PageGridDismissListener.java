package unnamed;

import android.view.View;

/** A tap on the backdrop of the page grid closes the grid. */
public final class PageGridDismissListener implements View.OnClickListener {
    public final PageGridOverlay overlay;

    public PageGridDismissListener(PageGridOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        this.overlay.dismiss();
    }
}
