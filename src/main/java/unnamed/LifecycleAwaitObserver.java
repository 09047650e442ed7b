/*
 * Waits for one target lifecycle event, the one LifecycleEvents.upTo(STARTED) returns, and then
 * runs the block. It resumes cont with tp3.a, or with a FailureResult wrapping whatever the block
 * threw. An ON_DESTROY event instead ends the wait with a cancellation failure. In both cases f is
 * called on the lifecycle with this observer before cont is resumed.
 */
package unnamed;

// Runs the block once the awaited event arrives and resumes the continuation with
// its result; on destroy the continuation is resumed with a failure instead.
public final class LifecycleAwaitObserver implements yk1 {
    public final dl1 lifecycle;
    public final vt cont;
    public final BlockAction block;

    public LifecycleAwaitObserver(dl1 lifecycleRegistry, vt cancellableContinuation, BlockAction blockAction) {
        this.lifecycle = lifecycleRegistry;
        this.cont = cancellableContinuation;
        this.block = blockAction;
    }

    @Override
    public final void c(bl1 lifecycleOwner, LifecycleEvent lifecycleEvent) {
        // The target event is recomputed on every callback. Any event other than it or ON_DESTROY
        // returns with no effect.
        LifecycleEvent lifecycleEventUpTo = LifecycleEvents.upTo(LifecycleState.STARTED);
        vt cancellableContinuation = this.cont;
        dl1 lifecycle = this.lifecycle;
        if (lifecycleEvent == lifecycleEventUpTo) {
            lifecycle.f(this);
            BlockAction blockAction = this.block;
            Object result;
            // Every Throwable, Errors included, is caught, so the block's failure reaches cont
            // instead of escaping the callback.
            try {
                blockAction.run();
                result = tp3.a;
            } catch (Throwable th) {
                result = new FailureResult(th);
            }
            cancellableContinuation.resumeWith(result);
            return;
        }
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            lifecycle.f(this);
            SilentCancellationException silentCancellationException = new SilentCancellationException(null, 1);
            cancellableContinuation.resumeWith(new FailureResult(silentCancellationException));
        }
    }
}
