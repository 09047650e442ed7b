/*
 * Read-only list of map entries over a ShapeAppearanceModel whose elements array holds keys and
 * values in turn. size is the number of entries, not the array length.
 */
package app.text;

import support.LifecycleScopes;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableCollection {
    public final ShapeAppearanceModel source;

    public EntryListView(ShapeAppearanceModel shapeAppearanceModel) {
        this.source = shapeAppearanceModel;
    }

    @Override
    public final Object get(int i) {
        ShapeAppearanceModel shapeAppearanceModel = this.source;
        LifecycleScopes.checkIndex(i, shapeAppearanceModel.count);
        // Keys and values alternate in the backing array.
        int keyIndex = i + i;
        Object[] entries = shapeAppearanceModel.elements;
        Object key = entries[keyIndex];
        // A null key or value raises NullPointerException instead of producing an entry.
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.count;
    }
}
