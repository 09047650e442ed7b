// Stands in for CameraX's androidx.camera.core.impl.StreamSpec (R8 name dj; CameraX is not served here):
// a = resolution, b = dynamic range, c = expected frame-rate range, d = implementation options, e = zsl disabled.
package unnamed;

import android.util.Range;
import android.util.Size;

public final class dj {
    public final Size a;
    public final fn0 b;
    public final Range c;
    public final v60 d;
    public final boolean e;

    public dj(Size resolution, fn0 dynamicRange, Range expectedFrameRateRange, v60 implementationOptions, Boolean zslDisabled) {
        this.a = resolution;
        this.b = dynamicRange;
        this.c = expectedFrameRateRange;
        this.d = implementationOptions;
        this.e = zslDisabled;
    }
}
