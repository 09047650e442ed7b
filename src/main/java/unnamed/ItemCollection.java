package unnamed;

import java.util.List;

/** A popup's content as its listeners see it: the items it shows by default (ViewFactory is one). */
public interface ItemCollection {
    List getDefaultItems();
}
