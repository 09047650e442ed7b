package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The box highlights of a frozen review panel's OCR result: one rounded box per OCR segment on the
 * highlight view, grown by spacing on each side, and the highlighted box. While suspended the boxes
 * are kept but not drawn; while locked they are not refreshed in place.
 */
public final class OcrBoxHighlighter {
    public final HighlightView view;
    public final float spacing;
    public List boxes = Collections.emptyList();
    public List<RoundRectSpec> currentBoxes = Collections.emptyList();
    public String label;
    public long timestamp;
    public Integer defaultIndex;
    public Integer pendingIndex;
    public boolean locked;
    public boolean suspended;

    public OcrBoxHighlighter(HighlightView view, float spacing) {
        this.view = view;
        this.spacing = spacing;
    }

    /** Shows the segments of the capture given by label and timestamp, with no box highlighted. */
    public final void applyResult(List entries, String label, long timestamp) {
        this.boxes = entries;
        this.label = label;
        this.timestamp = timestamp;
        this.defaultIndex = null;
        this.pendingIndex = null;
        if (!this.suspended) {
            this.currentBoxes = buildBoxes(entries, this.spacing);
            this.view.setBoxes(this.currentBoxes);
            this.view.setHighlight(null);
        }
    }

    /** One box per segment, its bounds grown by spacing and turned by the segment's angle. */
    public final List<RoundRectSpec> buildBoxes(List entries, float spacing) {
        ArrayList<RoundRectSpec> boxes = new ArrayList<>(entries.size());
        for (int index = 0; index < entries.size(); index++) {
            OcrSegment segment = (OcrSegment) entries.get(index);
            RectF rect = new RectF(segment.bounds);
            rect.inset(-spacing, -spacing);
            boxes.add(new RoundRectSpec(index, 0, 0, segment.text, rect, segment.angle, rect.centerX(), rect.centerY()));
        }
        return boxes;
    }

    /** Drops the highlight; the boxes stay. */
    public final void reset() {
        this.defaultIndex = null;
        this.pendingIndex = null;
        this.view.setHighlight(null);
    }
}
