package unnamed;

import android.util.LruCache;

/**
 * The measuring view AutoSizeLayout fits labels with: the padding at both ends of a stacked
 * column, whether a single column may overflow, the view's horizontal padding, and the cache of
 * measured heights and minimum widths.
 */
public final class LayoutBounds {
    public final OutlinedTextView view;
    public final float padding;
    public final boolean allowOverflow;
    public final int verticalInset;
    public final LruCache measureCache = new LruCache(256);

    public LayoutBounds(OutlinedTextView view, float padding, boolean allowOverflow) {
        this.view = view;
        this.padding = padding;
        this.allowOverflow = allowOverflow;
        this.verticalInset = view.getPaddingLeft() + view.getPaddingRight();
    }
}
