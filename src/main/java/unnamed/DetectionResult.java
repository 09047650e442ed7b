package unnamed;

import android.graphics.Rect;

public final class DetectionResult {
    public final DetectedBox[] boxes;
    public final Rect bounds;
    public final float scale;

    public DetectionResult(DetectedBox[] rects, Rect rect, float f) {
        this.boxes = rects;
        this.bounds = rect;
        this.scale = f;
    }
}
