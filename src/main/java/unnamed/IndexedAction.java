package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument actions without captured values, by kind. Kinds 5 and 6 are the success and
 * failure actions of the result screen's one-tap Anki add: the add's result is shown by the add
 * itself, so they have nothing left to do.
 */
public final class IndexedAction implements Function0 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
