/*
 * Per-activity callbacks that count started and resumed activities into the shared LifecycleFlags.
 * They dispatch ON_START or ON_RESUME only when the first activity returns after a stop or pause
 * was sent.
 */
package unnamed;

import android.app.Activity;

public final class NestedLifecycleCallbacks extends EmptyActivityCallbacks
{
	final LifecycleFlags flags;

	public NestedLifecycleCallbacks(LifecycleFlags owner) {
		flags = owner;
	}

	@Override
	public void onActivityPostResumed(Activity activity) {
		final LifecycleFlags owner = this.flags;
		if (++owner.resumedCounter == 1) {
			if (owner.pauseSent) {
				owner.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
				owner.pauseSent = false;
				return;
			}
			// A pause not yet sent is cancelled instead of undone.
			owner.handler.removeCallbacks(owner.delayedPauseRunnable);
		}
	}

	@Override
	public void onActivityPostStarted(Activity activity) {
        LifecycleFlags owner = this.flags;
        if (++owner.startedCounter == 1 && owner.stopSent) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            owner.stopSent = false;
        }
    }
}
