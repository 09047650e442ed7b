/*
 * List adapter over a menu's items that hides the currently expanded item. syncSelectedIndex
 * records that item's position, and getCount and getItem shift around it so list positions skip
 * that entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvirix.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final ListMenuPresenter presenter;
    /**
     * -1 means no item is expanded and nothing is hidden.
     */
    public int expandedIndex = -1;

    public MenuItemAdapter(ListMenuPresenter presenter) {
        this.presenter = presenter;
        this.syncSelectedIndex();
    }

    /**
     * Finds the expanded item by identity after refreshing the item list; if none is expanded or
     * it is not in the list, the index resets to -1.
     */
    public final void syncSelectedIndex() {
        ItemRef menu = presenter.menu;
        MenuItemImpl current = menu.expandedItem;
        if (current != null) {
            menu.refreshItems();

            ArrayList items = menu.items;
            int size = items.size();
            for (int index = 0; index < size; ++index) {
                if ((MenuItemImpl)items.get(index) == current) {
                    expandedIndex = index;
                    return;
                }
            }
        }
        expandedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int index) {
        ListMenuPresenter presenter = this.presenter;
        ItemRef menu = presenter.menu;
        menu.refreshItems();
        ArrayList items = menu.items;
        presenter.getClass();
        int expanded = this.expandedIndex;
        // The expanded item is hidden from the list, so positions after it shift by one.
        if (expanded >= 0 && index >= expanded) {
            // With 5 items and index 2 expanded, list position 2 maps to item 3 and position 3 to
            // item 4.
            index++;
        }
        return (MenuItemImpl)items.get(index);
    }

    @Override
    public final int getCount() {
        ListMenuPresenter presenter = this.presenter;
        ItemRef menu = presenter.menu;
        menu.refreshItems();
        int size = menu.items.size();
        presenter.getClass();
        if (expandedIndex < 0) {
            return size;
        }
        // One row fewer than items while an item is hidden, so 5 items with one expanded show 4
        // rows.
        size--;
        return size;
    }

    @Override
    public final long getItemId(int index) {
        // Ids are list positions, so an item's id changes when the hidden item moves.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; a recycled view is rebound
            // in place.
            convertView = presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }

        ((MenuItemView)convertView).bindItem(this.getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Resyncs the hidden index first so observers reading counts during the notification see
        // the new layout.
        this.syncSelectedIndex();
        super.notifyDataSetChanged();
    }
}
