/*
 * ConnectPlan whose only state is a PlanResult built from itself, the failure cause and 2;
 * getState and getResult both return that same object.
 */
package unnamed;

/** A plan that already failed: its connect steps return the stored failure, other steps are not expected. */
public final class UnexpectedCall implements ConnectPlan {
    public final PlanResult state;

    public UnexpectedCall(Throwable cause) {
        this.state = new PlanResult(this, cause, 2);
    }

    @Override
    public final ConnectPlan retry() {
        // retry, cancel and takeConnection each throw IllegalStateException, and isActive always
        // returns false.
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final PlanResult getState() {
        return this.state;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final PooledConnection takeConnection() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final PlanResult getResult() {
        return this.state;
    }
}
