package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Counts started and resumed activities and dispatches the stop event once all of them
 * are stopped; the pause is posted with a delay once all of them are paused.
 */
public final class LifecycleActivityCallbacks extends EmptyActivityCallbacks
{
	final LifecycleFlags flags;

	public LifecycleActivityCallbacks(LifecycleFlags owner) {
		flags = owner;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
		LifecycleFlags owner = this.flags;
		if (--owner.resumedCounter == 0) {
			owner.handler.postDelayed(owner.delayedPauseRunnable, 700L);
		}
	}

	@Override
	public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
		activity.registerActivityLifecycleCallbacks(new NestedLifecycleCallbacks(flags));
	}

	@Override
	public void onActivityStopped(Activity activity) {
		LifecycleFlags owner = this.flags;
		if (--owner.startedCounter == 0 && owner.pauseSent) {
			owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
			owner.stopSent = true;
		}
	}
}
