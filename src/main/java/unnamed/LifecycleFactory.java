/*
 * Lazily builds one of several objects tied to the owner, picking which from the index fixed at
 * construction; invoke and create run the same switch.
 */
package unnamed;

import android.os.Build;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.core.content.ContextCompat;
import android.os.Handler;
import android.os.Looper;

public final class LifecycleFactory implements Supplier {
	public final int index;
	public final y50 owner;

	public LifecycleFactory(y50 owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		return create();
	}

	@Override
	public final Object create() {
		int index = this.index;
		y50 owner = this.owner;
		switch(index) {
			case 0:
				owner.reportFullyDrawn();
				return tp3.a;
			case 1:
				// The queued action is this factory at index 0, so running it reports the owner
				// fully drawn.
				return new TaskQueue(ContextCompat.getMainExecutor(owner), new LifecycleFactory(owner, 0));
			case 2: {
				DefaultBase defaultBase = new DefaultBase();
				defaultBase.dispatcher = owner.getOnBackPressedDispatcher();
				return defaultBase;
			}
			case 3:
				return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
			// Every index other than 0 to 3, negatives included, lands here.
			default: {
				BackDispatcher dispatcher = new BackDispatcher(new ActivityAction(owner, 0));
				if (Build.VERSION.SDK_INT >= 33) {
					// Binding has to happen on the main thread.
					if (!Equality.areSame(Looper.myLooper(), Looper.getMainLooper())) {
						// Off the main thread the binding is only posted, so the dispatcher can be
						// returned before it is bound.
						new Handler(Looper.getMainLooper()).post(new IndexedRunnable(11, owner, dispatcher));
					} else {
						owner.a.a(new BackDispatcherBinder(dispatcher, owner));
					}
				}
				return dispatcher;
			}
		}
	}
}
