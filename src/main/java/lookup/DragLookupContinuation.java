/*
 * Keeps the values lookupAt needs across a suspension, in the public fields it reads back. When
 * the coroutine resumes, invokeSuspend stores the resumed value in input and calls lookupAt again
 * with this object as its continuation.
 */
package lookup;

// Suspended state of DragLookupEngine.lookupAt.
public final class DragLookupContinuation extends continuation.ResumableContinuation {
    public DragLookupEngine currentOwner;
    public app.ocr.OcrLine loadedState;
    public String key;
    public Object result;
    public int index;
    public int count;
    public float progress;
    public Object input;
    public int state;
    public final DragLookupEngine owner;

    public DragLookupContinuation(DragLookupEngine dragLookupEngine, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = dragLookupEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit of state is how lookupAt tells this resumption apart from a fresh
        // call; the other arguments passed here are not what drives it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.lookupAt(0, 0, null, this);
    }
}
