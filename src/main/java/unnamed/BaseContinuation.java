/*
 * Wraps a completion continuation together with its suspend context, and lazily builds an
 * intercepted form of itself. intercepted() looks up an Interceptor under ClientFactory.variantTwo
 * in the context, wraps this continuation in an InterceptedContinuation when one is found, and
 * caches the result in a transient field. releaseIntercepted() settles that wrapper, detaches any
 * pending child, and leaves CompletedContinuation.INSTANCE in the cache, so later intercepted()
 * calls return that marker.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseContinuation extends AbstractContinuation {
    private final SuspendContext _context;
    private transient SuspendContinuation intercepted;

    public BaseContinuation(SuspendContinuation completion) {
        // With a null completion the stored context is null, and every later getContext() call
        // then fails.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public BaseContinuation(SuspendContinuation completion, SuspendContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public SuspendContext getContext() {
        SuspendContext context = this._context;
        // Objects.requireNonNull throws NullPointerException here when this continuation was built
        // without a context.
        Objects.requireNonNull(context);
        return context;
    }

    public final SuspendContinuation intercepted() {
        SuspendContinuation intercepted = this.intercepted;
        // The wrapper is built only on the first call, and the same object is reused after that;
        // with no interceptor, this continuation caches itself.
        if (intercepted == null) {
            Interceptor interceptor = (Interceptor) getContext().get(ClientFactory.variantTwo);
            SuspendContinuation continuation;
            if (interceptor != null) {
                continuation = new InterceptedContinuation(interceptor, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
            return continuation;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        SuspendContinuation intercepted = this.intercepted;
        // Only a wrapper made by intercepted() is settled; a null cache, or a cache that holds
        // this continuation, skips straight to the marker below.
        if (intercepted != null && intercepted != this) {
            SuspendContextElement element = getContext().get(ClientFactory.variantTwo);
            Objects.requireNonNull(element);
            Interceptor interceptor = (Interceptor) element;
            InterceptedContinuation interceptedContinuation = (InterceptedContinuation) intercepted;
            interceptedContinuation.settle();
            ChildContinuation child = interceptedContinuation.pendingChild();
            if (child != null) {
                child.detach();
            }
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
