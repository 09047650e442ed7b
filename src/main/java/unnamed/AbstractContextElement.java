/*
 * Base class for a coroutine context element that also acts as a context holding only itself,
 * under the key given at construction. Lookup and removal compare keys with Intrinsics.areEqual,
 * fold applies the operation once to this element, and plus hands the merge to ContextUtils.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements ContextElement {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        // Removing its own key leaves the empty context; any other key leaves this element as it
        // is.
        return Intrinsics.areEqual(getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public ContextElement get(Key key) {
        if (Intrinsics.areEqual(getKey(), key)) {
            return this;
        }
        return null;
    }
}
