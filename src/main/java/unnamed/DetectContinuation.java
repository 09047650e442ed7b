/*
 * Holds the locals and resume point of a suspended OcrModelManager.downloadPacksFor call: the
 * context, model spec, iterator, index and last result.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

// Continuation state for OcrModelManager.downloadPacksFor.
public final class DetectContinuation extends BaseContinuation {
    public Context context;
    public ModelSpec spec;
    public Iterator iterator;
    public int index;
    public Object result;
    public int labelBits;
    public final OcrModelManager owner;

    public DetectContinuation(OcrModelManager owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; the result is stored first and downloadPacksFor is
        // re-entered with null arguments and this object as its continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.downloadPacksFor(null, null, null, this);
    }
}
