/*
 * Acts as a CoroutineScope bound to a lifecycle registry. The Job stored under
 * PlatformBridge.variantFour in the coroutine context is cancelled once the lifecycle is
 * destroyed. The constructor checks the state at once, and onStateChanged checks again on each
 * event, unregistering itself before cancelling.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class LifecycleObserverBinding implements LifecycleEventObserver, CoroutineScope {

    public final LifecycleRegistry lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleObserverBinding(LifecycleRegistry lifecycle, CoroutineContext parentCoroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = parentCoroutineContext;
        // Covers a lifecycle that is already destroyed when the binding is made. If the context
        // holds no Job under that key, nothing is cancelled.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Job factory = (Job) parentCoroutineContext.get(PlatformBridge.variantFour);
            if (factory != null) {
                factory.cancel((CancellationException) null);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleRegistry registry = this.lifecycle;
        // DESTROYED is the lowest Lifecycle.State, so compareTo <= 0 matches only DESTROYED.
        if (registry.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            // Removing the observer first keeps later lifecycle events from reaching this binding
            // again once its job is cancelled.
            registry.removeObserver(this);
            CoroutineContext.Key key = PlatformBridge.variantFour;
            Job factory = (Job) this.coroutineContext.get(key);
            if (factory != null) {
                factory.cancel((CancellationException) null);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
