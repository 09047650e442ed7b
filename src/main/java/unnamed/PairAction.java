package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A lambda with two captured values, by kind. Kind 14 runs when a sentence of the sentence list
 * has been spoken to the end: the list is drawn again, so its row no longer shows as playing.
 */
public final class PairAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        SentenceListController controller = (SentenceListController) this.first;
        controller.refresh();
        return Unit.INSTANCE;
    }
}
