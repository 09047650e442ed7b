// Stands in for CameraX's SurfaceOutput.CameraInputInfo (R8 name gj; CameraX is not served here).
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class gj {
    public final Size a;
    public final Rect b;
    public final nr c;
    public final int d;
    public final boolean e;

    public gj(Size inputSize, Rect inputCropRect, nr cameraInternal, int rotationDegrees, boolean mirroring) {
        this.a = inputSize;
        this.b = inputCropRect;
        this.c = cameraInternal;
        this.d = rotationDegrees;
        this.e = mirroring;
    }
}
