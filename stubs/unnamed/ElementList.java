// Stands in for androidx.collection.SparseArrayCompat (the loader list of LoaderManager's view model) under the
// shrunk name the code uses; it reads the used size and the value slots directly.
package unnamed;

public final class ElementList {
    public int size;
    public Object[] values = new Object[10];
}
