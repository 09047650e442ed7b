/*
 * Connects a menu view to its popup in one of two modes chosen by the constructor: kind 0 for an
 * ActionMenuItemView, kind 1 for an OverflowButton. getAdapter finds the popup list, through the
 * item's action-button popup or through the overflow popup. performAction invokes the item or
 * opens the overflow menu. tryCollapse hides the overflow menu for kind 1 and falls back to the
 * superclass otherwise.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuActionBinding extends AutoCompleteHelper {
    public final int kind;
    public final View view;

    @Override
    public final ListAdapter2 getAdapter() {
        // Stays null when any link in the chain is missing: for kind 0 the popup callback or the
        // presenter's actionButtonPopup, for kind 1 the overflowPopup.
        PopupMenuList popupMenu = null;
        switch (this.kind) {
            case 0:
                View v0 = this.view;
                MenuPopupCallback popup = ((ActionMenuItemView) v0).mPopupCallback;
                if (popup != null) {
                    PopupHelper helper = ((PresenterPopupCallback) popup).presenter.actionButtonPopup;
                    if (helper != null) {
                        popupMenu = helper.getPopup();
                    }
                }
                return popupMenu;
            default:
                Popup popup2 = ((OverflowButton) this.view).presenter;
                return (popup2.overflowPopup != null ? popup2.overflowPopup.getPopup() : popupMenu);
        }
    }

    @Override
    public final boolean performAction() {
        switch (this.kind) {
            case 0:
                ActionMenuItemView menuItem0 = (ActionMenuItemView) this.view;
                MenuItemInvoker invoker0 = menuItem0.mItemInvoker;
                // Kind 0 reports success only when the item invocation returns true and a popup is
                // showing afterwards; otherwise it returns false.
                if (invoker0 != null && invoker0.invokeItem(menuItem0.mItemData)) {
                    ListAdapter2 adapter0 = getAdapter();
                    if (adapter0 != null && adapter0.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                OverflowButton view1 = (OverflowButton) this.view;
                Popup popup = view1.presenter;
                // Kind 1 always opens the overflow menu and reports true.
                popup.showOverflowMenu();
                return true;
        }
    }

    @Override
    public boolean tryCollapse() {
        switch (this.kind) {
            case 1:
                OverflowButton view = (OverflowButton) this.view;
                Popup popup = view.presenter;
                // While an open is pending, collapse returns false without hiding anything;
                // otherwise it hides the overflow menu and returns true.
                if (popup.pendingOpen != null) {
                    return false;
                }
                popup.hideOverflowMenu();
                return true;
            default:
                return super.tryCollapse();
        }
    }

    public MenuActionBinding(ActionMenuItemView view) {
        super(view);
        this.kind = 0;
        this.view = view;
    }

    /**
     * The first argument becomes view and drives all kind 1 behavior; the second only goes to the
     * superclass constructor.
     */
    public MenuActionBinding(OverflowButton actionMenuView, OverflowButton view) {
        super(view);
        this.kind = 1;
        this.view = actionMenuView;
    }
}
