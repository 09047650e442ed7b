/*
 * Carries suspended state for OcrModelManager.downloadAllPacks: an iterator, a Context, a uy0
 * callback, the resumed result and a label.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class ContextContinuation extends a90 {
    public Iterator iterator;
    public Context store;
    public uy0 callback;
    public Object result;
    public int label;
    public final OcrModelManager owner;

    public ContextContinuation(OcrModelManager owner, a90 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the sign bit of label, then re-enters downloadAllPacks
        // with null as its first three arguments and this object last.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAllPacks(null, null, null, this);
    }
}
