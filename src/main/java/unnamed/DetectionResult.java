package unnamed;

import android.graphics.Rect;

public final class DetectionResult {
    public final PointD[] boxes;
    public final Rect bounds;
    public final float scale;
    // AutoSizeLayout's label layout: main axis vertical or not, and the two alignments.
    public boolean vertical;
    public Object horizontalAlign;
    public Object verticalAlign;
    // A capture's history record: its id, the keys already recorded for it and whether its image was saved.
    public Object id;
    public final java.util.HashSet seenKeys = new java.util.HashSet();
    public boolean imageSaved;
    // A detection's change-gate verdict (a FrameVerdict) and whether the pipeline has counted it.
    public Object state;
    public boolean recorded;
    // The detection's label in the change-gate trace lines.
    public Object label;
    // An Anki word sheet's curation of an imported row: the remove button's label, the senses
    // taken off (by index over the flattened groups) and whether the remove buttons show.
    public String removeLabel;
    public java.util.Set removedIndices;
    public boolean showRemove;
    // An image reader's listener state: the lock its dispatch and close share, and whether it is closed.
    public final Object lock = new Object();
    public boolean closed;

    public DetectionResult(PointD[] rects, Rect rect, float f) {
        this.boxes = rects;
        this.bounds = rect;
        this.scale = f;
    }

    public DetectionResult(boolean vertical, Object horizontalAlign, Object verticalAlign) {
        this.boxes = null;
        this.bounds = null;
        this.scale = 0.0f;
        this.vertical = vertical;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
    }

    public DetectionResult(String removeLabel, java.util.Set removedIndices, boolean showRemove) {
        this.boxes = null;
        this.bounds = null;
        this.scale = 0.0f;
        this.removeLabel = removeLabel;
        this.removedIndices = removedIndices;
        this.showRemove = showRemove;
    }

    public DetectionResult(String id) {
        this.boxes = null;
        this.bounds = null;
        this.scale = 0.0f;
        this.id = id;
    }
}
