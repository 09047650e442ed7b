/*
 * Keeps an element list used as a pool, an int-keyed map of loaders, and a static factory built
 * with argument 1. clearPool nulls out the pool's slots and resets its size to zero when it holds
 * no elements. With any element present, it calls ErrorThrowers.throwClassCast instead.
 */
package unnamed;

public class PooledClearer extends ProviderResult{

    public static final AdapterFactory POOL = new AdapterFactory(1);

    public final ElementList pool = new ElementList();
    /** The loaders of the loader view model, by id (a SparseArrayCompat). */
    public final IntObjectMap loaders = new IntObjectMap();

    @Override
    public final void clearPool() {
        ElementList list = pool;
        int n = list.size;
        Object[] values = list.values;
        if (n <= 0) {
            for (int i = 0; i < n; i++) {
                values[i] = null;
            }
            list.size = 0;
            return;
        }
        values[0].getClass();
        ErrorThrowers.throwClassCast();
    }
}
