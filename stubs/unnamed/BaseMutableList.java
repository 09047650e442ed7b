// Stand-in for kotlin.collections.AbstractMutableList under the name the code uses: size() and remove(int)
// hand on to getSize() and removeAt(int), as Kotlin's mapped collection methods do.
package unnamed;

import java.util.AbstractList;

public abstract class BaseMutableList extends AbstractList {
    public BaseMutableList(int unused) {
    }

    public abstract int getSize();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
