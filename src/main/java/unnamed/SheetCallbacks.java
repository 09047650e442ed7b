package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvirix.R;

import java.util.List;

import kotlin.Unit;

/**
 * What the sentence-card content of an {@link AnkiReviewSheet} asks of the sheet: the rows it shows
 * or hides change the sheet's height, so the host lays the panel out again; its screenshot's crop
 * button opens the crop editor.
 */
public final class SheetCallbacks {
    public final AnkiReviewSheet sheet;
    public final ViewHostDelegate host;

    public SheetCallbacks(AnkiReviewSheet sheet, ViewHostDelegate host) {
        this.sheet = sheet;
        this.host = host;
    }

    public final void onContentChanged() {
        // The panel's flags follow the new layout; its refresh would leave a page shown over the sheet.
        ViewHostDelegate host = this.host;
        while (host.kind != 0) {
            host = (ViewHostDelegate) host.target;
        }
        ((PanelManager) host.target).updateFlags();
    }

    /**
     * The crop editor over the sheet, as a page of its panel: ScreenshotCropOverlay as the card
     * editors' full-screen crop dialog builds it (FullScreenDialogHelper), on the sheet's scope.
     * Its buttons set or keep the crop and close it, and the sheet shows again.
     */
    public final void submitSession(ScreenshotCropSession session) {
        this.host.setCallback(new PageContent() {
            ScreenshotCropOverlay overlay;

            @Override
            public List getViewList() {
                return LayoutUtils.collectClickables(this.overlay.rootLayout);
            }

            @Override
            public View createView(Context context, FrameLayout frameLayout, ViewHostDelegate page) {
                this.overlay = new ScreenshotCropOverlay(context, sheet.scope, session, () -> {
                    page.refresh();
                    return Unit.INSTANCE;
                });
                return this.overlay.rootLayout;
            }

            @Override
            public String getTitle(ContextThemeWrapper contextThemeWrapper) {
                return contextThemeWrapper.getString(R.string.anki_screenshot_crop);
            }

            @Override
            public void release() {
                // As the dialog's dismiss listener does, the overlay counts as dismissed.
                this.overlay.dismissed = true;
            }

            @Override
            public ViewGroup getContainer() {
                return this.overlay.rootLayout;
            }
        });
    }
}
