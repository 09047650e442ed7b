/*
 * Holds the saved locals and progress of DictionaryLookup2.node across suspensions, and re-enters
 * that method when it is resumed.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

public final class ResumeStateContinuation extends ContinuationImpl {
    public Context context;
    public Collection items;
    public Iterator iterator;
    public Collection results;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final DictionaryLookup2 owner;

    public ResumeStateContinuation(DictionaryLookup2 dictionaryLookup2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dictionaryLookup2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as a resumed state, and node is called
        // again with it so that it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.node(null, null, this);
    }
}
