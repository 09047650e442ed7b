/*
 * Presents a menu as a list. onInitialize stores the menu and a context, the MenuItemAdapter is
 * refreshed on initialize and reset, and a clicked row hands the adapter's item at that position
 * back to the stored menu. Panel state changes reach the SelectionListener when one is set.
 * onMenuItemSelected opens a dialog for a sub-menu with visible items, backed by a second
 * presenter of this class whose listener is the dialog helper. onItemDismissed, onItemSelected and
 * isActive return false.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class im1 implements ToolbarCallbacks, AdapterView.OnItemClickListener {
    public ItemRef c;
    public ExpandedMenuView d;
    public SelectionListener e;
    public MenuItemAdapter f;
    public Context a;
    public LayoutInflater b;

    public im1(ContextWrapper contextWrapper) {
        this.a = contextWrapper;
        this.b = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final boolean onItemDismissed(bw1 item) {
        return false;
    }

    @Override
    public final boolean onItemSelected(bw1 item) {
        return false;
    }

    @Override
    public final void onPanelStateChanged(ItemRef menu, boolean z) {
        SelectionListener listener = this.e;
        if (listener != null) {
            listener.setSelected(menu, z);
        }
    }

    @Override
    public final void onReset() {
        MenuItemAdapter adapter = this.f;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onInitialize(Context context, ItemRef menu) {
        // The context is replaced only when one is already held. The inflater is made only if
        // absent, so one built in the constructor is kept.
        if (this.a != null) {
            this.a = context;
            if (this.b == null) {
                this.b = LayoutInflater.from(context);
            }
        }
        this.c = menu;
        MenuItemAdapter adapter = this.f;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onMenuItemSelected(jb3 subMenu) {
        // With no visible items there is no dialog, and false is returned.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialogHelper dialogHelper = new SubMenuDialogHelper();
        dialogHelper.menu = subMenu;
        DialogBuilder dialogBuilder = new DialogBuilder(subMenu.a);
        DialogParams params = (DialogParams) dialogBuilder.params;
        // The nested presenter uses the dialog builder's context and has dialogHelper as its
        // SelectionListener; the dialog also uses dialogHelper for item clicks, keys and
        // dismissal.
        im1 presenter = new im1(params.context);
        dialogHelper.presenter = presenter;
        presenter.e = dialogHelper;
        subMenu.b(presenter, subMenu.a);
        im1 helperPresenter = dialogHelper.presenter;
        if (helperPresenter.f == null) {
            helperPresenter.f = new MenuItemAdapter(helperPresenter);
        }
        params.listAdapter = helperPresenter.f;
        params.itemClickListener = dialogHelper;
        // A header view wins; the icon and title are used only when it is null.
        View view = subMenu.o;
        if (view != null) {
            params.headerView = view;
        } else {
            params.headerIcon = subMenu.n;
            params.headerTitle = subMenu.m;
        }
        params.keyListener = dialogHelper;
        dialogHelper.dialog = dialogBuilder.build();
        dialogHelper.dialog.setOnDismissListener(dialogHelper);
        // Attached dialog window that does not take input-method focus.
        WindowManager.LayoutParams attributes = dialogHelper.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        dialogHelper.dialog.show();
        // The outer listener is told only after the dialog is shown.
        SelectionListener listener = this.e;
        if (listener != null) {
            listener.shouldSelect(subMenu);
        }
        return true;
    }

    @Override
    public final void setListener(SelectionListener listener) {
        throw null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // onInitialize must have set the menu, and an adapter must exist, before any row is
        // clicked.
        this.c.activateItem(this.f.getItem(i), this, 0);
    }
}
