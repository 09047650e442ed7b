// Stands in for appcompat's MenuBuilder under its shrunk name (the menu of a popup menu).
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
