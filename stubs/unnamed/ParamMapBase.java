// Stands in for androidx.lifecycle's CreationExtras as the app's copy names it: the extras by key.
package unnamed;

import java.util.LinkedHashMap;

public abstract class ParamMapBase {
    public final LinkedHashMap entries = new LinkedHashMap();
}
