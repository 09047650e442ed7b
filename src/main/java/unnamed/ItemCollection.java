package unnamed;

import java.util.List;

/** A popup's content as its listeners see it: the items it shows by default (ViewFactory is one). */
public interface ItemCollection {
    List getDefaultItems();

    /** The default items, under the name the detail listener reads them as focus candidates. */
    default List candidates() {
        return getDefaultItems();
    }
}
