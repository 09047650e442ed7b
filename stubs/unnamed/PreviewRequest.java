// Stands in for CameraX's SurfaceRequest under the name the decompiled PreviewView code uses.
package unnamed;

import android.graphics.Bitmap;
import androidx.camera.core.SurfaceRequest;

public final class PreviewRequest extends SurfaceRequest {
    public PreviewRequest(Bitmap frame) {
        super(frame);
    }
}
