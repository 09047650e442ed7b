/*
 * Drag-to-reorder for the dictionary rows of a YomitanSettingsActivity. onMove moves the entry
 * inside the adapter's list and notifies the adapter, and swipes do nothing. When a drag ends,
 * clearView rebinds every row and launches a coroutine that saves the resulting list of dictionary
 * titles through saver.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirix.ui.YomitanSettingsActivity;

import java.util.ArrayList;

public final class ReorderCallback extends ItemTouchCallback {
    public final YomitanSettingsActivity activity;
    public final DictionaryRowAdapter model;
    public final YomitanCategory saver;

    public ReorderCallback(DictionaryRowAdapter model, YomitanSettingsActivity activity, YomitanCategory saver) {
        this.model = model;
        this.activity = activity;
        this.saver = saver;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerViewHolder from, RecyclerViewHolder to) {
        DictionaryRowAdapter model = this.model;
        ArrayList entries = model.entries;
        int origIndex = from.getAdapterPosition();
        int newIndex = to.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning a holder has no adapter position; returning
        // false refuses the move.
        if (origIndex == -1 || newIndex == -1) {
            return false;
        }
        // Remove-then-insert matches notifyItemMoved. For example, [A,B,C] moved from 0 to 2
        // becomes [B,C] and then [B,C,A].
        entries.add(newIndex, (DictionaryEntryRecord) entries.remove(origIndex));
        model.observable.notifyItemMoved(origIndex, newIndex);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerViewHolder from) {
    }

    @Override
    public final void clearView(RecyclerView rv, RecyclerViewHolder viewHolder) {
        super.clearView(rv, viewHolder);
        DictionaryRowAdapter model = this.model;
        ArrayList entries = model.entries;
        int itemCount = entries.size();
        AdapterObservable observable = model.observable;
        // After the drag, every row from 0 to the end is rebound, not only the rows that moved.
        observable.notifyItemRangeChanged(0, itemCount);
        // persist the new order of dictionary titles once dragging ends
        ArrayList yomitanTitleOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        int size = entries.size();
        int index = 0;
        while (index < size) {
            Object entry = entries.get(index);
            index++;
            yomitanTitleOrder.add(((DictionaryEntryRecord) entry).title);
        }
        YomitanSettingsActivity activity = this.activity;
        // The save runs in a coroutine launched on the activity's scope, so clearView returns
        // without waiting for it.
        CoroutineBuilders.launch(LifecycleScopes.scopeOf(activity), null, null, new ResumableTask(activity, this.saver, yomitanTitleOrder, null, 23), 3);
    }
}
