// Stands in for CameraX's SessionConfig.OutputConfig (R8 name bj; CameraX is not served here): a = surface,
// b = shared surfaces, c = mirror mode, d = surface group id, e = dynamic range.
package unnamed;

import java.util.List;

public final class bj {
    public final fe0 a;
    public final List b;
    public final int c;
    public final int d;
    public final fn0 e;

    public bj(fe0 surface, List sharedSurfaces, Integer mirrorMode, Integer surfaceGroupId, fn0 dynamicRange) {
        this.a = surface;
        this.b = sharedSurfaces;
        this.c = mirrorMode;
        this.d = surfaceGroupId;
        this.e = dynamicRange;
    }
}
