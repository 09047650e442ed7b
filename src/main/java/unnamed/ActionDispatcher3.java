/*
 * Only onTick does any work; the other callbacks are empty. A dispatcher built with a holder has
 * mode 0, so each tick submits a gate runnable to the shared executor. A dispatcher built with no
 * arguments has mode 1 and ignores ticks.
 */
package unnamed;

public final class ActionDispatcher3 extends ActionCallback {
    // 0 runs the tick work on the executor; any other value ignores it.
    public final int mode;

    public ActionDispatcher3() {
        mode = 1;
    }

    private final void handleIndex(int i) {
    }

    private final void handleIndexedEvent(int i, UpdatePayload payload) {
    }

    private final void handleTimedEvent(int i, SuspendHelper suspendHelper) {
    }

    @Override
    public void onPrepare(int i) {
    }

    @Override
    public void onRelease(int i, SuspendHelper suspendHelper) {
    }

    @Override
    public void onUpdate(int i, UpdatePayload payload) {
    }

    /**
     * The holder is not stored; passing one only selects mode 0.
     */
    public ActionDispatcher3(TaggedHolder taggedHolder) {
        mode = 0;
    }

    @Override
    public void onTick(int id) {
        switch (this.mode) {
            case 0:
                // The tick id is not passed on; the runnable gets the constant 1 and this
                // dispatcher.
                ScopeProvider.executor().execute(new GateRunnable(1, this));
                return;
            default:
                return;
        }
    }
}
