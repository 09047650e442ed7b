// Stands in for androidx.lifecycle's CreationExtras.Empty as the app's copy names it.
package unnamed;

public final class EmptyMaps extends ParamMapBase {
    public static final EmptyMaps EMPTY = new EmptyMaps();
}
