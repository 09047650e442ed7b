/*
 * Continuation frame for EmitOwner.emit. Resuming stores the result, sets the sign bit of label,
 * and calls emit again with this frame, which also holds the lock field across the call.
 */
package unnamed;

public final class SuspendInvoker2 extends ContinuationFrame {

    public SharedLock lock;

    public Object result;

    public final EmitOwner owner;

    public int label;

    public SuspendInvoker2(EmitOwner emitOwner, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = emitOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(this);
    }
}
