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
        this.host.refresh();
    }
}
