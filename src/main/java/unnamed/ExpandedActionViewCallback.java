/*
 * Expands and collapses a menu item's action view inside a Toolbar. onItemDismissed expands: it
 * installs the item's action view in the toolbar and parks the other children in toolbar.E.
 * onItemSelected reverses this and restores those children. expandedItem and menuBuilder record
 * which item is expanded and in which menu, so onReset can collapse an expansion whose item has
 * left the menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ExpandedActionViewCallback implements ToolbarCallbacks {
    public final Toolbar toolbar;
    public ItemRef menuBuilder;
    public MenuItemImpl expandedItem;

    public ExpandedActionViewCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Collapses the expansion. The action view and toolbar.h are removed, then E is replayed from
     * its end so the children return in their first order. For example, children A, B, C parked as
     * [C, B, A] are re-added as A, B, C. The item's C flag is set false, mirroring the true set on
     * expand.
     */
    @Override
    public final boolean onItemSelected(MenuItemImpl menuItem) {
        Toolbar toolbar = this.toolbar;
        View expandedActionView = toolbar.i;
        if (expandedActionView instanceof ActionViewWrapper) {
            ActionViewWrapper wrapper = (ActionViewWrapper) expandedActionView;
            ((CollapsibleActionFrame) wrapper).actionView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        ArrayList deferredVisibleChildren = toolbar.E;
        for (int i = deferredVisibleChildren.size() - 1; i >= 0; i--) {
            toolbar.addView((View) deferredVisibleChildren.get(i));
        }
        deferredVisibleChildren.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        menuItem.C = false;
        menuItem.n.p(false);
        toolbar.u();
        return true;
    }

    @Override
    public final boolean onItemDismissed(MenuItemImpl menuItem) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // A View may have only one parent, so toolbar.h is detached from any other ViewGroup
        // first; addView would otherwise throw IllegalStateException.
        ViewParent collapseButtonParent = toolbar.h.getParent();
        if (collapseButtonParent != toolbar) {
            if (collapseButtonParent instanceof ViewGroup) {
                ((ViewGroup) collapseButtonParent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        View actionView = menuItem.getActionView();
        toolbar.i = actionView;
        this.expandedItem = menuItem;
        ViewParent actionViewParent = actionView.getParent();
        if (actionViewParent != toolbar) {
            if (actionViewParent instanceof ViewGroup) {
                ((ViewGroup) actionViewParent).removeView(toolbar.i);
            }
            ToolbarLayoutParams gone = Toolbar.h();
            // Keeps only the vertical bits of toolbar.n (mask 0x70) and adds Gravity.START. For
            // example, n = 0x11 (CENTER) gives 0x800013, which is vertically centred at the start
            // edge. viewType 2 marks the view so the loop below keeps it.
            gone.gravity = (toolbar.n & 112) | 8388611;
            gone.viewType = 2;
            toolbar.i.setLayoutParams(gone);
            toolbar.addView(toolbar.i);
        }
        // Walks backwards so removeViewAt does not shift indices still to be visited. Each child
        // not marked 2 and not toolbar.a is removed and saved in E for the collapse path.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            View child = toolbar.getChildAt(i);
            ToolbarLayoutParams lp = (ToolbarLayoutParams) child.getLayoutParams();
            if (lp.viewType != 2 && child != toolbar.a) {
                toolbar.removeViewAt(i);
                toolbar.E.add(child);
            }
        }
        toolbar.requestLayout();
        menuItem.C = true;
        menuItem.n.p(false);
        View expandedView = toolbar.i;
        if (expandedView instanceof ActionViewWrapper) {
            ActionViewWrapper wrapper = (ActionViewWrapper) expandedView;
            ((CollapsibleActionFrame) wrapper).actionView.onActionViewExpanded();
        }
        toolbar.u();
        return true;
    }

    /**
     * When the callback moves to another menu while an item is expanded, that item is first
     * removed from the old menu.
     */
    @Override
    public final void onInitialize(Context context, ItemRef itemRef) {
        ItemRef oldBuilder = this.menuBuilder;
        if (oldBuilder != null) {
            MenuItemImpl item = this.expandedItem;
            if (item != null) {
                oldBuilder.removeItem(item);
            }
        }
        this.menuBuilder = itemRef;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final void onPanelStateChanged(ItemRef itemRef, boolean z) {
    }

    /**
     * Keeps the expansion while the expanded item is still among menuBuilder's items. If the item
     * is gone, or no menu is set, the item is collapsed.
     */
    @Override
    public final void onReset() {
        if (this.expandedItem != null) {
            ItemRef itemRef = this.menuBuilder;
            if (itemRef != null) {
                int size = itemRef.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menuBuilder.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            onItemSelected(this.expandedItem);
        }
    }
}
