// Stand-in for the lifecycle registry field of androidx.core.app.ComponentActivity (R8 field y50.a, a = addObserver):
// hands each observer on to the activity's lifecycle.
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAdder {
    public final LifecycleOwner owner;

    public LifecycleAdder(LifecycleOwner owner) {
        this.owner = owner;
    }

    public final void a(LifecycleObserver observer) {
        this.owner.getLifecycle().addObserver(observer);
    }
}
