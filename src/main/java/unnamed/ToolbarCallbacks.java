package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;

/**
 * Menu event callbacks; the listener given to setListener receives selection results.
 */
public interface ToolbarCallbacks {
    boolean onItemDismissed(MenuEntry item);
    boolean onItemSelected(MenuEntry item);
    boolean onMenuItemSelected(SubMenuEntry subMenu);
    void onInitialize(Context context, MenuBuilder menu);
    void onPanelStateChanged(MenuBuilder menu, boolean closed);
    void onReset();
    boolean isActive();
    void setListener(SelectionListener listener);
}
