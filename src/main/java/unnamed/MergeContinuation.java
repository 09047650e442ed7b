/*
 * Holds the locals and resume point of a suspended GroupTranslator.fetchUncached call: the
 * language pair, input items, result map, uncached subset, merged list, index and last result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for GroupTranslator.fetchUncached.
public final class MergeContinuation extends ContinuationImpl {
    public LangPair langPair;
    public List items;
    public HashMap results;
    public List uncached;
    public ArrayList merged;
    public int index;
    public Object result;
    public int labelBits;
    public final GroupTranslator owner;

    public MergeContinuation(GroupTranslator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; the result is stored first and fetchUncached is re-entered
        // with null arguments and this object as its continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchUncached(null, null, this);
    }
}
