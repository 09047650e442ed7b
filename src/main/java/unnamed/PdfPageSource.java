/*
 * Renders pages of an open PDF to bitmaps, scaled so the long edge is 2560 pixels for full pages
 * and 360 for thumbnails. Every render and the close run under one lock. After close, the renderer
 * and the descriptor are released and each later render returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import kotlin.jdk7.AutoCloseableKt;

public final class PdfPageSource implements PageSource {
    public final ParcelFileDescriptor fileDescriptor;
    public final PdfRenderer renderer;
    /**
     * Guards renderer and closed; PdfRenderer allows only one open page at a time, so concurrent
     * renders must not overlap.
     */
    public final Object lock = new Object();
    public boolean closed;

    public PdfPageSource(ParcelFileDescriptor fileDescriptor, PdfRenderer renderer) {
        this.fileDescriptor = fileDescriptor;
        this.renderer = renderer;
    }

    @Override
    public int getPageCount() {
        return renderer.getPageCount();
    }

    @Override
    public Bitmap renderPage(int index) {
        return render(index, 2560);
    }

    @Override
    public Bitmap getPageThumbnail(int index) {
        return render(index, 360);
    }

    public Bitmap render(int pageIndex, int desiredEdge) {
        synchronized (lock) {
            if (closed || pageIndex < 0 || pageIndex >= renderer.getPageCount()) {
                return null;
            }
            try {
                PdfRenderer.Page page = renderer.openPage(pageIndex);
                Bitmap bitmap;
                try {
                    // The scale makes the longer page side equal desiredEdge, e.g. a 612x792 page
                    // at 360 gives a scale of 0.4545 and a 278x360 bitmap; the Math.max calls keep
                    // each side at least 1.
                    float scale = (float) desiredEdge
                            / (float) Math.max(page.getWidth(), page.getHeight());
                    int width = Math.max(1, (int) (page.getWidth() * scale));
                    int height = Math.max(1, (int) (page.getHeight() * scale));
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Pre-fills the bitmap white so areas the page leaves unpainted are not
                    // transparent.
                    bitmap.eraseColor(Color.WHITE);
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                } catch (Throwable t) {
                    // Closes the page with the failure attached before rethrowing, so a failed
                    // render does not leave the page open.
                    AutoCloseableKt.closeFinally(page, t);
                    throw t;
                }
                AutoCloseableKt.closeFinally(page, null);
                return bitmap;
            } catch (OutOfMemoryError e) {
                Log.w("PdfPageSource", "PDF page " + pageIndex + " render OOM", e);
                return null;
            } catch (Exception e) {
                Log.w("PdfPageSource", "PDF page " + pageIndex + " render failed", e);
                return null;
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            // The flag is set before anything is closed, so a repeat call returns early. Close
            // failures are swallowed so the descriptor is still closed after the renderer.
            closed = true;
            try {
                renderer.close();
            } catch (Throwable ignored) {
            }
            try {
                fileDescriptor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
