package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Merged two-argument callbacks of the Anki dialogs, picked by kind; kind 1 is what a card type
 * picker hands the field mapping dialog for the saved model's id and name. Nothing shows work for
 * it once the picker has closed.
 */
public final class SelectionCallback implements Function2 {
    public final Object owner;
    public final int kind;

    public SelectionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
