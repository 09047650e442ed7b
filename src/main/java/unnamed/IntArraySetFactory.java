/*
 * Returns the empty int-array set that IntArraySets supplies.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySetFactory {

    public static Set<int[]> emptyIntArraySet() {
        return IntArraySets.empty();
    }
}
