// Stand-in for androidx.lifecycle.SavedStateHandleSupport under the name the code uses: the
// creation-extras keys and the saved-state handles view model of an owner, handed on to the real class.
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewModelHelper {
    public static final CreationExtras.Key<SavedStateRegistryOwner> OWNER_KEY = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final CreationExtras.Key<ViewModelStoreOwner> VIEW_OWNER_KEY = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final CreationExtras.Key<Bundle> ARGUMENTS_KEY = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    public static SavedStateHandlesVM forOwner(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
