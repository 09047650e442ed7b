package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback with three captured values, by kind. Kind 22 is the card callback of the lens's word
 * card (lookup, lens, presenter); that site names no body, so it does nothing.
 */
public final class QuadCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public QuadCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
