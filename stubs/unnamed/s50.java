// Stands in for the R8-merged lambda class s50; the form (3, handle) is androidx.lifecycle SavedStateHandle's
// saved-state provider: the handle's values (held in its context map) saved as parallel key and value lists.
package unnamed;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;
import java.util.ArrayList;
import java.util.Map;

public final class s50 implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public s50(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Bundle saveState() {
        Map regular = (Map) ((TranslationController) target).context;
        ArrayList keys = new ArrayList(regular.size());
        ArrayList values = new ArrayList(regular.size());
        for (Object entry : regular.entrySet()) {
            keys.add(((Map.Entry) entry).getKey());
            values.add(((Map.Entry) entry).getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keys", keys);
        bundle.putParcelableArrayList("values", values);
        return bundle;
    }
}
