/*
 * Reads, writes and compares one CharSequence property of a View, chosen by mode. Mode 0 uses the
 * pane title accessors, and any other mode uses the state description accessors. The constructor
 * copies its other four arguments into inherited fields after calling super(0). shouldUpdate
 * reports a change only when TextUtils.equals finds the old and new values different.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewValueAdapter extends TooltipHelper {
    public final int mode;

    public ViewValueAdapter(int value, Class current, int lastIdx, int iteration, int mode) {
        super(0);
        this.mode = mode;
        index = value;
        sizeOrKind = current;
        expectedModCount = lastIdx;
        lastReturned = iteration;
    }

    @Override
    public final Object readValue(View view) {
        switch (this.mode) {
            case 0:
                return PaneTitleApi.get(view);
            default:
                return StateDescriptionApi.get(view);
        }
    }

    @Override
    public final void writeValue(View view, Object value) {
        switch (this.mode) {
            case 0:
                PaneTitleApi.set(view, (CharSequence) value);
                return;
            default:
                StateDescriptionApi.set(view, (CharSequence) value);
                return;
        }
    }

    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        switch (this.mode) {
            case 0:
                // TextUtils.equals treats two nulls as equal and compares characters, so a String
                // "Open" and a spanned "Open" count as unchanged.
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
            default:
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
        }
    }
}
