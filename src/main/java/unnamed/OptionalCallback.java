package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback with an optional captured value, by kind. Kind 2 is the progress callback of a
 * sentence's player in the sentence list; that site names no body, so it does nothing.
 */
public final class OptionalCallback implements Function1 {
    public final int kind;
    public final Object value;
    public final int flags;

    public OptionalCallback(int kind, Object value, int flags) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
