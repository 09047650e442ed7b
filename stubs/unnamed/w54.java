// Stands in for CameraX's ZoomImpl (R8 name w54; CameraX is not served here): b = getCropSensorRegion,
// the whole sensor while nothing crops it.
package unnamed;

import android.graphics.Rect;

public final class w54 {
    public Rect cropRegion = new Rect();

    public Rect b() {
        return this.cropRegion;
    }
}
