// Stands in for CameraX's SurfaceProcessorNode.OutConfig (camera-core, not served): how one output is cut from the input.
package unnamed;

import android.graphics.Rect;

public final class CameraOptionKey {
    public Rect cropRect;
    public int rotationDegrees;
    public boolean mirroring;
    public int targetFormat;
}
