/*
 * Holds a name together with an item list; the list reference is kept as given.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItemList {
    public final ArrayList items;
    public final String name;

    public NamedItemList(String name, ArrayList items) {
        this.items = items;
        this.name = name;
    }
}
