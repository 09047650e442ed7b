// Stand-in name for androidx.savedstate.SavedStateRegistry.SavedStateProvider: the saved-state provider the registry calls.
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}
