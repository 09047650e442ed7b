/*
 * OutputBase that hands out its surface through createFuture: kind 0 wraps a ready Surface in an
 * already completed future, and kind 1 returns a SurfaceRequest's own future.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

public final class SurfaceOutput extends OutputBase {
    public final int kind;
    public final Object source;
    public SurfaceOutput(Surface surface) {
        // Without a size, OutputBase.DEFAULT_SIZE and format 0 are used.
        super(OutputBase.DEFAULT_SIZE, 0);
        kind = 0;
        source = surface;
    }

    public SurfaceOutput(Surface surface, Size size, int format) {
        super(size, format);
        kind = 0;
        source = surface;
    }

    public SurfaceOutput(SurfaceRequest source, Size size) {
        // Request-backed outputs always use ImageFormat.PRIVATE.
        super(size, ImageFormat.PRIVATE);
        kind = 1;
        this.source = source;
    }

    @Override
    public final ListenableFutureLike createFuture() {
        switch (kind) {
        case 0:
            Surface val = (Surface) source;
            return FutureUtils.immediateFuture(val);
        default: {
            SurfaceRequest request = (SurfaceRequest) source;
            return request.future;
        }
        }
    }
}
