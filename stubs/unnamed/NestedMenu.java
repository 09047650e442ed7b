// Stands in for appcompat's SubMenuBuilder with its parent menu and item under the field names the code reads.
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public class NestedMenu extends SubMenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItemImpl item;

    public NestedMenu(Context context, MenuBuilder parentMenu, MenuItemImpl item) {
        super(context, parentMenu, item);
        this.parentMenu = parentMenu;
        this.item = item;
    }
}
