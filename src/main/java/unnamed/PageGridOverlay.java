package unnamed;

import android.widget.FrameLayout;

import com.lorvirix.imageimport.ImageImportActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * The grid of page thumbnails laid over the import screen's controls. overlay is the shown grid,
 * null while none is shown.
 */
public final class PageGridOverlay {
    public final ImageImportActivity host;
    public final FrameLayout container;
    public final CoroutineScope scope;
    public FrameLayout overlay;

    public PageGridOverlay(ImageImportActivity host, FrameLayout container, CoroutineScope scope) {
        this.host = host;
        this.container = container;
        this.scope = scope;
    }

    public final void dismiss() {
        FrameLayout shown = this.overlay;
        if (shown != null) {
            this.container.removeView(shown);
            this.overlay = null;
        }
    }

    public final void release() {
        dismiss();
    }
}
