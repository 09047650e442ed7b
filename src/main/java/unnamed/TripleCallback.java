package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda with three captured values and one argument, by kind. Kind 10 gets the state of a
 * sentence's player (held in the holder) and draws the sentence list again while that player is
 * still the one kept for the sentence. Kind 14 is the list callback of the lens's word card
 * (entries, lens, presenter); its body is CallbackSwitch 14's over a WordDetailBinder, but it is
 * bound only by ReaderCallbackLambda case 15, which nothing constructs, so here it does nothing.
 */
public final class TripleCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        if (this.kind == 14) {
            return Unit.INSTANCE;
        }
        SentenceListController controller = (SentenceListController) this.first;
        String id = (String) this.second;
        ValueHolder holder = (ValueHolder) this.third;
        if (controller.players.get(id) == holder.value) {
            controller.refresh();
        }
        return Unit.INSTANCE;
    }
}
