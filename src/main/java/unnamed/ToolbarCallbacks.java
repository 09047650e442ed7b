/*
 * Contract for a component driven by AppCompat menu types: it is set up with a Context and a
 * MenuBuilder, told of item, submenu and panel events, and can be reset or given a
 * SelectionListener.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

import android.content.Context;

public interface ToolbarCallbacks {
    boolean onItemDismissed(MenuItemImpl item);
    boolean onItemSelected(MenuItemImpl item);
    boolean onMenuItemSelected(SubMenuBuilder subMenu);
    void onInitialize(Context context, MenuBuilder menu);
    void onPanelStateChanged(MenuBuilder menu, boolean closed);
    void onReset();
    boolean isActive();
    void setListener(SelectionListener listener);
}
