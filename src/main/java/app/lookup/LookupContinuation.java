/*
 * Suspension state for DragLookupEngine.runLookup. Resuming stores the result, sets the sign bit
 * of stateFlags and calls runLookup again with this object.
 */
package app.lookup;

public final class LookupContinuation extends v4.c_2 {
    public DragLookupEngine lookupOwner;
    public Object result;
    public int stateFlags;
    public final DragLookupEngine owner;

    public LookupContinuation(DragLookupEngine dragLookupEngine, t4.e_2 continuation) {
        super(continuation);
        this.owner = dragLookupEngine;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.runLookup(this);
    }
}
