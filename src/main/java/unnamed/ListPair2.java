/*
 * Holds two ArrayList references, assigned as given with no null checks.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPair2 {
    public final ArrayList first;
    public final ArrayList second;

    public ListPair2(ArrayList first, ArrayList second) {
        this.first = first;
        this.second = second;
    }
}
