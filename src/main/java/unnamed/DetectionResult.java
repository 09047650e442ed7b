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

    public DetectionResult(String id) {
        this.boxes = null;
        this.bounds = null;
        this.scale = 0.0f;
        this.id = id;
    }
}
