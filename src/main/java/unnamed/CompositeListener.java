/*
 * Sends each event to every listener in a list, which the constructor seeds with one
 * ListenerEntry.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Composite implementation of {@link Listener}. */
public final class CompositeListener implements Listener {

	public final ArrayList listeners = new ArrayList();

	public CompositeListener(Context context, ListenerConfig config) {
		// getClass() fails fast with NullPointerException when config is null.
		config.getClass();
		listeners.add(new ListenerEntry(context, config));
	}

	@Override
	public final void onEvent(Event event) {
		ArrayList arrayList = listeners;
		// The size is read once, so listeners added during dispatch are not reached in the same
		// pass.
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			((Listener)arrayList.get(i)).onEvent(event);
		}
	}

}
