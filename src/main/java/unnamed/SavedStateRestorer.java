/*
 * Supplies saved state in one of two forms, chosen by the constructor. The registry form keeps an
 * ordered set of class names, registers itself under a fixed key when built, and saves the names
 * as a string list; the activity form saves an empty bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedStateRestorer implements StateProvider {

    public final int kind;

    public final Object data;

    public SavedStateRestorer(TaggedMultiHolder savedStateRegistry) {
        this.kind = 1;
        this.data = new LinkedHashSet();
        savedStateRegistry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((HostActivity) data).getRegistry().getClass();
                return bundle;
            default:
                Bundle persisted = BundleKt.bundleOf(Arrays.copyOf(new Pair2[0], 0));
                List<String> stateProviderNames = CollectionUtils.toList((LinkedHashSet) data);
                // putStringArrayList takes an ArrayList, so any other list is copied; the order
                // follows the set's insertion order.
                persisted.putStringArrayList("classes_to_restore", stateProviderNames instanceof ArrayList ? (ArrayList) stateProviderNames : new ArrayList(stateProviderNames));
                return persisted;
        }
    }

    public SavedStateRestorer(HostActivity hostActivity) {
        this.kind = 0;
        this.data = hostActivity;
    }
}
