/*
 * Forwards lifecycle events to handler while keeping minState up to date.
 */
package unnamed;

public final class StateTracker {
    public LifecycleState minState;
    public yk1 handler;

    public final void track(bl1 owner, LifecycleEvent lifecycleEvent) {
        LifecycleState targetState = lifecycleEvent.targetState();
        LifecycleState state1 = this.minState;
        state1.getClass();
        // While handler.c runs, minState is the lower of its old value and the event's target;
        // afterwards it becomes the target. minState must be non-null.
        if (targetState.compareTo(state1) < 0) {
            state1 = targetState;
        }
        this.minState = state1;
        this.handler.c(owner, lifecycleEvent);
        this.minState = targetState;
    }
}
