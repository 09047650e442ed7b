package unnamed;

/**
 * What the sentence-card content of an {@link AnkiReviewSheet} asks of the sheet: the rows it shows
 * or hides change the sheet's height, so the host lays the panel out again.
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
}
