// Stand-in for androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under the name the code uses (as LifecycleScopes).
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBindings {
    public static LifecycleCoroutineScope of(LifecycleOwner owner) {
        return LifecycleScopes.get(owner);
    }
}
