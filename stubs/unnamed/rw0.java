// Stands in for androidx.fragment's FragmentManagerViewModel (R8 name rw0), which the real library keeps package-private:
// the ViewModel that keeps a FragmentManager's retained fragments. Only its constructor is called (AdapterFactory kind 0).
package unnamed;

import java.util.HashMap;

public final class rw0 extends ProviderResult {
    public final HashMap retainedFragments = new HashMap();
    public final HashMap childNonConfigs = new HashMap();
    public final HashMap viewModelStores = new HashMap();
    public final boolean stateAutomaticallySaved;

    public rw0(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
