// Stands in for androidx.lifecycle's CreationExtras.Empty as the app's copy names it; INSTANCE is Kotlin's
// empty map (kotlin.collections.EmptyMap), which the code reads under the same name.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMaps extends ParamMapBase {
    public static final EmptyMaps EMPTY = new EmptyMaps();
    public static final Map INSTANCE = MapsKt.emptyMap();
}
