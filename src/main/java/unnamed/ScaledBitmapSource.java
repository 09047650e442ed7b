/*
 * Presents one externally assigned bitmap as a single-page source, and every page index maps to
 * that bitmap. renderPage hides the bitmap once it is null or recycled, and getPageThumbnail
 * builds a bounded copy from what renderPage returns. close only drops the reference and leaves
 * recycling to whoever owns the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ScaledBitmapSource implements PageSource {
    public Bitmap bitmap;

    @Override
    public final int getPageCount() {
        return 1;
    }

    @Override
    public final Bitmap renderPage(int page) {
        Bitmap current = this.bitmap;
        Bitmap result;
        // A recycled bitmap can no longer be drawn or copied, so it is reported as no page rather
        // than returned.
        if (current != null && !current.isRecycled()) {
            result = current;
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public final void close() {
        this.bitmap = null;
    }

    @Override
    public final Bitmap getPageThumbnail(int page) {
        Bitmap source = this.renderPage(page);
        if (source == null) {
            return null;
        } else {
            // Fit the longer side into 360 pixels; smaller bitmaps are copied unscaled.
            float scale = 360.0F / (float) Math.max(source.getWidth(), source.getHeight());
            // Example: 720x480 gives a scale of 0.5 and a 360x240 thumbnail; 300x200 gives 1.2, so
            // an unscaled copy is returned instead of an enlarged one.
            if (scale >= 1.0F) {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                return source.copy(config, false);
            } else {
                int width = (int) ((float) source.getWidth() * scale);
                // Extreme aspect ratios can truncate a side to zero; for example 10000x20 scales
                // the height to 0.72. Each side is therefore clamped to at least one pixel, which
                // createScaledBitmap requires.
                if (width < 1) {
                    width = 1;
                }

                int scaledHeight = (int) ((float) source.getHeight() * scale);
                int height;
                if (scaledHeight < 1) {
                    height = 1;
                } else {
                    height = scaledHeight;
                }

                return Bitmap.createScaledBitmap(source, width, height, true);
            }
        }
    }
}
