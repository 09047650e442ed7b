package unnamed;

import android.util.SparseArray;

/**
 * The inflected forms a dictionary knows, keyed by the id of their entry: each id maps to the set
 * of its forms.
 */
public final class DictionaryDatabase3 {
    public final SparseArray formsById = new SparseArray();
}
