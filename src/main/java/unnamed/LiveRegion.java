package unnamed;

import android.content.Context;

import com.lorvirix.R;

import app.ocr.RegionEntry;

/**
 * A capture region in screen fractions, as saved in the region list (also read as OcrRegion and
 * RegionSpec). The full screen is the region with edges at the screen border.
 */
public final class LiveRegion extends RegionEntry {
    /**
     * The edges again as corners: x0 = left, y0 = top, x1 = right, y1 = bottom.
     */
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;

    public LiveRegion(String label, float top, float bottom, float left, float right, String id) {
        super(label, top, bottom, left, right, id);
        this.x0 = this.left;
        this.y0 = this.top;
        this.x1 = this.right;
        this.y1 = this.bottom;
    }

    public LiveRegion(String label, float top, float bottom, float left, float right, String id, int mask) {
        super(label, top, bottom, left, right, id, mask);
        this.x0 = this.left;
        this.y0 = this.top;
        this.x1 = this.right;
        this.y1 = this.bottom;
    }

    public final boolean isFullScreen() {
        return isFullPage();
    }

    /**
     * No area left between the edges: nothing to capture.
     */
    public final boolean isEmpty() {
        return this.bottom <= this.top || this.right <= this.left;
    }

    /**
     * The full screen has no outline to show.
     */
    public final boolean isHidden() {
        return isFullPage();
    }

    public final boolean isActive() {
        return isFullPage();
    }

    public final String label(Context context) {
        if (isFullPage()) {
            return context.getString(R.string.label_full_screen);
        }
        return this.label.length() == 0 ? "Drawn Region" : this.label;
    }

    /**
     * The saved name, without the full-screen fallback of label(Context).
     */
    public final String getDefaultLabel() {
        return this.label;
    }

    public final String labelFor(Context context) {
        return label(context);
    }

    public final String getLabel(Context context) {
        return label(context);
    }
}
