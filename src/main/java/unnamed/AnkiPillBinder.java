package unnamed;

import android.view.View;

/**
 * Wires the results panel's Anki pill: a tap runs onClick, a long press runs onLongClick.
 */
public final class AnkiPillBinder {
    public final View pill;
    public final ResultSupplier onClick;
    public final ResultSupplier onLongClick;

    public AnkiPillBinder(View pill, ResultSupplier onClick, ResultSupplier onLongClick) {
        this.pill = pill;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        pill.setOnClickListener(view -> onClick.get());
        pill.setOnLongClickListener(view -> {
            onLongClick.get();
            return true;
        });
    }
}
