// Stands in for two shrunk library classes under one name: Kotlin's SpreadBuilder (items and the spread arguments) and CameraX's Quirks (the device quirks looked up by class).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraCapabilities2 {
    public final ArrayList items;
    public final List quirks;

    public CameraCapabilities2(int capacity) {
        this.items = new ArrayList(capacity);
        this.quirks = new ArrayList();
    }

    public CameraCapabilities2(List quirks) {
        this.items = new ArrayList();
        this.quirks = new ArrayList(quirks);
    }

    /** Adds each element of the array, as the spread operator passes it on. */
    public void addSpread(Object[] values) {
        if (values != null && values.length > 0) {
            this.items.ensureCapacity(this.items.size() + values.length);
            Collections.addAll(this.items, values);
        }
    }

    public void addAll(Object[] values) {
        addSpread(values);
    }

    /** The first quirk of the given class, or null. */
    public Object get(Class quirkClass) {
        for (Object quirk : this.quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirk;
            }
        }
        return null;
    }

    public Object getQuirk(Class quirkClass) {
        return get(quirkClass);
    }

    public Object getService(Class quirkClass) {
        return get(quirkClass);
    }

    public boolean contains(Class quirkClass) {
        for (Object quirk : this.quirks) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }
}
