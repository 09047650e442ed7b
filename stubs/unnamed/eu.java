// Stands in for CameraX's CaptureConfig.Builder (R8 name eu; CameraX is not served here): a = the
// template, b = useRepeatingSurface, c = addImplementationOptions, b(callback) = addCameraCaptureCallback,
// d = build.
package unnamed;

import java.util.ArrayList;

public final class eu {
    public int a;
    public boolean b;
    public final ArrayList options = new ArrayList();
    public final ArrayList callbacks = new ArrayList();

    public void c(vp config) {
        this.options.add(config);
    }

    public void b(fq callback) {
        this.callbacks.add(callback);
    }

    public Object d() {
        return this;
    }
}
