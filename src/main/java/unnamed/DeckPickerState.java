package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The Anki deck picker's state: onDeckChanged gets the picked deck's id and name (-1 and "" for
 * no deck).
 */
public final class DeckPickerState {
    public final Function2 onDeckChanged;

    public DeckPickerState(Function2 onDeckChanged) {
        this.onDeckChanged = onDeckChanged;
    }
}
