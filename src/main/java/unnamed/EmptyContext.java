package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE;

    @Override
    public final CoroutineContext I(ContextKey key) {
        return tb1.a(this, key) ? jp0.a : this;
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final Object r(Object initial, uy0 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext u(CoroutineContext context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public final ContextElement x(ContextKey key) {
        return tb1.a(this, key) ? this : null;
    }

    static {
        EmptyContext foldedContext = new EmptyContext();

        INSTANCE = foldedContext;
    }
}
