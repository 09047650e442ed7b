/*
 * Continuation frame for GeminiBackend.translateBatch: on resume it stores the result, sets the
 * top bit of label while keeping its low bits, and calls translateBatch again with itself.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public ArrayList savedList;
    public int label;
    public Object result;
    public final GeminiBackend owner;

    public SuspendingContinuation4(GeminiBackend geminiBackend, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = geminiBackend;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws BackendException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.translateBatch(null, null, null, this);
    }
}
