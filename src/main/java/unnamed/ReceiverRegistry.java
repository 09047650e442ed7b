/*
 * Serves two separate roles through two untyped fields. In the first role it registers a
 * ScreenReceiver on the context of an OwnerPopup host. In the second it caches wrappers for menu
 * items. Which constructor is used decides the role: the receiver methods cast second to
 * OwnerPopup, and wrapMenuItem casts first to Context.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

public abstract class ReceiverRegistry{
    // Holds either the context used for menu wrapping or the registered receiver.
    public Object first;

    // Holds either the owning host or the cache of wrapped menu items.
    public Object second;

    public ReceiverRegistry(Context context) {
        this.first = context;
    }

    public ReceiverRegistry(OwnerPopup host) {
        this.second = host;
    }

    public abstract int getEventType();

    public abstract void onEvent();

    public abstract IntentFilter createIntentFilter();

    public void register() {
        // Unregistering first keeps at most one registration alive. After this call first is null,
        // so an empty filter leaves no receiver behind.
        this.unregister();
        IntentFilter filter = this.createIntentFilter();
        if (filter.countActions() == 0) {
            return;
        } else {
            // A receiver is created only when none is held. Because unregister always clears
            // first, each registration gets a fresh ScreenReceiver.
            if (this.first == null) {
                this.first = new ScreenReceiver(0, this);
            }
            ((OwnerPopup) this.second).context.registerReceiver(
            (ScreenReceiver) this.first, filter);
        }
    }

    public void unregister() {
        ScreenReceiver receiver = (ScreenReceiver) this.first;
        if (receiver != null) {
            try {
                ((OwnerPopup) this.second).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored){
                // The receiver was not registered.
            }
            // Clearing the reference lets the next register create a new receiver, and it makes a
            // repeated unregister do nothing.
            this.first = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem item) {
        // Only InternalMenuItem instances are wrapped, and any other item is returned unchanged.
        if (item instanceof InternalMenuItem supportItem) {
            if (this.second == null) {
                this.second = new SparseArrayMap(0);
            }
            // The cache is keyed by the original item, so wrapping the same item twice returns the
            // same wrapper.
            MenuItem wrappedItem = (MenuItem) ((SparseArrayMap) this.second).get(supportItem);
            if (wrappedItem == null) {
                wrappedItem = new WrappedMenuItem((Context) this.first, supportItem);
                ((SparseArrayMap) this.second).put(supportItem, wrappedItem);
            }
            return wrappedItem;
        }
        return item;
    }
}
