/*
 * Popup list window that builds hover-aware list views and relays item hover events to an optional
 * ViewCoordinator. Each created list view registers this window as its hover listener. Entering an
 * item then posts a delayed action through the coordinator, and leaving an item removes that
 * item's pending callbacks. While hoverListener is null, both events are ignored.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public final class MenuView extends PopupListWindow implements ItemHoverListener {
    public ViewCoordinator hoverListener;

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final DropDownList createListView(Context context, boolean addDivider) {
      HoverListView itemView = new HoverListView(context, addDivider);
      itemView.setHoverListener(this);
      return itemView;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      // Reading the field once makes the null check and the call use the same reference.
      ViewCoordinator listener = hoverListener;
      if (listener != null) {
        listener.removePendingCallbacks(menu, item);
      }
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
      ViewCoordinator listener = hoverListener;
      if (listener != null) {
        listener.postDelayedAction(menu, item);
      }
    }
}
