// Stands in for CameraX's DualSurfaceProcessorNode.DualOutConfig (R8 name hi; CameraX is not served here): the
// primary (a) and secondary (b) OutConfig, each with c = format, d = crop rect, f = rotation, g = mirroring.
package unnamed;

import android.graphics.Rect;

public final class hi {
    public final Config a;
    public final Config b;

    public hi(Config primary, Config secondary) {
        this.a = primary;
        this.b = secondary;
    }

    public static final class Config {
        public final int c;
        public final Rect d;
        public final int f;
        public final boolean g;

        public Config(int format, Rect cropRect, int rotationDegrees, boolean mirroring) {
            this.c = format;
            this.d = cropRect;
            this.f = rotationDegrees;
            this.g = mirroring;
        }
    }
}
