/*
 * Holds the state of a suspended OcrOverlayHolder.processBatch call, meaning the item lists,
 * store, session, counters and last result, so the batch can resume where it stopped.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchContinuation extends ContinuationImpl {
    public ArrayList items;
    public ArrayList pending;
    public ArrayList results;
    public KeyedValueSet store;
    public TranslationCoroutine session;
    public int label;
    public int count;
    public int index;
    public Object result;
    public final OcrOverlayHolder owner;

    public BatchContinuation(OcrOverlayHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label flags this re-entry into processBatch as a resumption of
        // this continuation.
        label |= Integer.MIN_VALUE;
        return owner.processBatch(null, null, 0, 0, null, null, this);
    }
}
