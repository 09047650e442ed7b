// Stand-in for the lifecycle observer androidx.activity.ComponentActivity adds for its back dispatcher (API 33+): once
// the activity is created, the dispatcher is given the activity's OnBackInvokedDispatcher.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackDispatcherBinder implements LifecycleEventObserver {
    public final BackDispatcher dispatcher;
    public final y50 owner;

    public BackDispatcherBinder(BackDispatcher dispatcher, y50 owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            this.dispatcher.setOnBackInvokedDispatcher(this.owner.getOnBackInvokedDispatcher());
        }
    }
}
