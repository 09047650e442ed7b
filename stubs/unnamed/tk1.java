// Stands in for CameraX's androidx.camera.lifecycle.LifecycleCamera (R8 name tk1; CameraX is not served here):
// a = lock, b = lifecycle owner, c = use-case adapter, j = getUseCases, m = suspend, o = unsuspend.
package unnamed;

import com.lorvirix.camera.CameraActivity;
import java.util.Collections;
import java.util.List;

public final class tk1 {
    public final Object a = new Object();
    public final CameraActivity b;
    public final lt c;
    public boolean suspended;

    public tk1(CameraActivity owner, lt adapter) {
        this.b = owner;
        this.c = adapter;
    }

    public final List j() {
        synchronized (a) {
            return Collections.unmodifiableList((List) c.w());
        }
    }

    public final void m() {
        synchronized (a) {
            if (!suspended) {
                c.detach();
                suspended = true;
            }
        }
    }

    public final void o() {
        synchronized (a) {
            if (suspended) {
                c.attach();
                suspended = false;
            }
        }
    }
}
