/*
 * Returns one of three view-model objects from the lookup activity, chosen by the kind fixed at
 * construction; invoke and get give the same result, read from the host on each call.
 */
package unnamed;

import com.lorvirix.ui.DictionaryLookupActivity;

public final class ActivityItemSource implements Supplier {
    public final int kind;
    public final DictionaryLookupActivity activity;

    public ActivityItemSource(DictionaryLookupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        DictionaryLookupActivity host = this.activity;
        // Kind 0 gives the factory and 1 the store; any other value, negative ones included, gives
        // the creation extras.
        switch (kind) {
            case 0:
                return host.getDefaultViewModelProviderFactory();
            case 1:
                return host.getViewModelStore();
            default:
                return host.getDefaultViewModelCreationExtras();
        }
    }
}
