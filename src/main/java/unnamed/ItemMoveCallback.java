/*
 * Drag-to-reorder touch callback shared by two screens, with kind choosing how owner is cast. Kind
 * 0 works on an OnlineServicesSection's services list. Any other kind works on a
 * RegionPickerSheet's regions. onMove moves one item in the backing list and tells the adapter,
 * swipes do nothing, and clearView for kind 0 refreshes every row once the drag ends.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemMoveCallback extends ItemTouchCallback {
    public final int kind;
    public final Object owner;

    public ItemMoveCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerViewHolder current, RecyclerViewHolder target) {
        int kind = this.kind;
        boolean moved = false;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                OnlineServicesSection section = (OnlineServicesSection) owner;
                ArrayList services = section.services;
                recyclerView.getClass();
                current.getClass();
                int rc = current.getAdapterPosition();
                int tc = target.getAdapterPosition();
                // A position of -1 means the holder has no adapter position. The move is then
                // refused and the list is left untouched.
                if (rc == -1 || tc == -1)
                    return moved;
                // Removing first shifts later items down before the insert. For [A,B,C,D] with rc
                // 0 and tc 2, the list becomes [B,C,D], and then [B,C,A,D], so A ends at index 2.
                services.add(tc, (ServiceInstance) services.remove(rc));
                section.adapter.observable.notifyItemMoved(rc, tc);
                moved = true;
                return moved;
            }
            default: {
                RegionPickerSheet sheet = (RegionPickerSheet) owner;
                recyclerView.getClass();
                current.getClass();
                int fromIndex = current.getAdapterPosition();
                int toIndex = target.getAdapterPosition();
                if (fromIndex != -1 && toIndex != -1) {
                    LiveRegion region = (LiveRegion) sheet.regions.remove(fromIndex);
                    sheet.regions.add(toIndex, region);
                    ServicesAdapter adapter = sheet.adapter;
                    // The sheet's adapter may not be set yet. Reaching a move in that state fails
                    // through Checks.throwUninitialized instead of silently skipping the
                    // notification.
                    if (adapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    adapter.notifyItemMoved(fromIndex, toIndex);
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void onSwiped(RecyclerViewHolder viewHolder) {
        viewHolder.getClass();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerViewHolder viewHolder) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                recyclerView.getClass();
                viewHolder.getClass();
                super.clearView(recyclerView, viewHolder);
                OnlineServicesSection section = (OnlineServicesSection) this.owner;
                ServicesAdapter adapter = section.adapter;
                // Only the two moved rows are notified during the drag, so once it ends every row
                // from 0 to the item count is marked changed and rebound.
                int count = adapter.getItemCount();
                adapter.observable.notifyItemRangeChanged(0, count);
                return;
            default:
                super.clearView(recyclerView, viewHolder);
        }
    }
}
