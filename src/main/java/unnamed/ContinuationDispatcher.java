/*
 * Base for coroutine dispatchers that sit in a CoroutineContext and answer key lookups, including
 * through polymorphic ContinuationKey keys. get and minusKey share one matching rule. A plain key
 * matches only PlatformBridge.DEFAULT. A ContinuationKey matches when it is this element's key or
 * names it as base key, and its safeCast accepts this. Subclasses supply dispatch;
 * dispatchInternal routes through DispatchedKt.dispatchSafely, limitedParallelism validates and
 * then wraps this dispatcher, and isDispatchNeeded is false only for BaseConfig subclasses.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ContinuationDispatcher extends AbstractContextElement implements ContextElement {
    public ContinuationDispatcher() {
        super(PlatformBridge.DEFAULT);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // As a single element, removing its DEFAULT key leaves EmptyCoroutineContext; removing any
        // other plain key leaves this element in place.
        if (!(key instanceof ContinuationKey)) {
            if (key == PlatformBridge.DEFAULT)
                return EmptyCoroutineContext.INSTANCE;

            return this;
        }

        ContinuationKey key2 = (ContinuationKey) key;
        if (!(this.key == key2 || key2.baseKey == this.key))
            return this;
        // A null from safeCast means the key's type does not cover this dispatcher, so it is kept.
        ContextElement element = (ContextElement) key2.safeCast.invoke(this);
        return (element == null) ? this : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final ContextElement get(CoroutineContext.Key key) {
        if (!(key instanceof ContinuationKey)) {
            if (key == PlatformBridge.DEFAULT)
                return this;

            return null;
        }

        ContinuationKey key2 = (ContinuationKey) key;
        if (!(this.key == key2 || key2.baseKey == this.key))
            return null;
        // Returns the cast element, or null when safeCast rejects this dispatcher.
        ContextElement element = (ContextElement) key2.safeCast.invoke(this);
        return element;
    }

    public static final ContinuationKey Key = new ContinuationKey(
            PlatformBridge.DEFAULT,
            new ValueMapper(20)
    );

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public void dispatchInternal(CoroutineContext context, Runnable block) {
        DispatchedKt.dispatchSafely(this, context, block);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        if (this instanceof BaseConfig) {
            return false;
        }
        return true;
    }

    public ContinuationDispatcher limitedParallelism(int parallelism) {
        // Validation comes first so an invalid count fails before any wrapper is created.
        LimitChecks.checkParallelism(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + HashCodes.identityHash(this);
    }
}
