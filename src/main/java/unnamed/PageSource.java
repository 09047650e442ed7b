/*
 * A closeable source that reports a page count and renders full bitmaps and thumbnails per page
 * index.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.Closeable;

public interface PageSource extends Closeable {
    int getPageCount();
    Bitmap renderPage(int pageIndex);
    Bitmap getPageThumbnail(int pageIndex);
}
