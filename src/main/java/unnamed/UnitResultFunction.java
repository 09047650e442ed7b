/*
 * Stateless suspend function that ignores its argument and continuation and returns Unit at once,
 * without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UnitResultFunction implements SuspendFunction {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction();

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
