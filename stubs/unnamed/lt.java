// Stands in for CameraX's androidx.camera.core.internal.CameraUseCaseAdapter (R8 name lt; CameraX is not served
// here): k = lock, i = extra use cases, e = camera id, q/r = primary/secondary camera info, t = generateCameraId,
// c = addUseCases, w = getUseCases, z = removeUseCases.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class lt {
    public final Object k = new Object();
    public List i = new ArrayList();
    public final Object q;
    public final Object r;
    public final bi e;
    public final ArrayList useCases = new ArrayList();
    public boolean attached = true;

    public lt(Object primary, Object secondary) {
        this.q = primary;
        this.r = secondary;
        this.e = t(primary, secondary);
    }

    public static bi t(Object primary, Object secondary) {
        return new bi(primary, secondary);
    }

    public final void c(Collection add) throws jt {
        synchronized (k) {
            for (Object useCase : add) {
                if (!useCases.contains(useCase)) {
                    useCases.add(useCase);
                }
            }
        }
    }

    public final Object w() {
        synchronized (k) {
            return new ArrayList(useCases);
        }
    }

    public final void z(ArrayList remove) {
        synchronized (k) {
            useCases.removeAll(remove);
        }
    }

    public final void detach() {
        synchronized (k) {
            attached = false;
        }
    }

    public final void attach() {
        synchronized (k) {
            attached = true;
        }
    }
}
