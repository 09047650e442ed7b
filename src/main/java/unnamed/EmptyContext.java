/*
 * A singleton coroutine context element that is its own key. get returns it only for its own key,
 * minusKey of that key yields the empty context, fold applies the operation to it once, and plus
 * delegates to ContextUtils.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE;

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return tb1.a(this, key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds like a one-entry context, so the operation runs exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public final ContextElement get(CoroutineContext.Key key) {
        return tb1.a(this, key) ? this : null;
    }

    static {
        EmptyContext foldedContext = new EmptyContext();

        INSTANCE = foldedContext;
    }
}
