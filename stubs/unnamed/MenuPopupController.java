// Stands in for appcompat's MenuPopupHelper under its shrunk name (shows a popup menu at its anchor).
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class MenuPopupController extends MenuPopupHelper {
    public View anchor;

    public MenuPopupController(Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor);
        this.anchor = anchor;
    }

    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        show();
    }
}
