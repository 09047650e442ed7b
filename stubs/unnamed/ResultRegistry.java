// Stand-in for androidx.activity.result.ActivityResultRegistry as the shrunk copy of its launcher
// (RegisteredLauncher) reads it: the keys launched and not yet answered, the request code of each
// registered key, onLaunch, and unregistering a key.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ResultRegistry {
    public final ArrayList launchedKeys = new ArrayList();
    public final Map keyToRequestCode = new HashMap();

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    public void removeKey(String key) {
        if (!this.launchedKeys.contains(key)) {
            this.keyToRequestCode.remove(key);
        }
    }
}
