/*
 * Callbacks that ask whether a MenuBuilder should be selected and then set its selection.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface SelectionListener {
    boolean shouldSelect(MenuBuilder itemRef);

    void setSelected(MenuBuilder itemRef, boolean selected);
}
