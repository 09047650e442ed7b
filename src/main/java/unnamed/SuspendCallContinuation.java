/*
 * Keeps the state of a suspended fetchTranslation call: input survives suspension, and label with
 * result drive resumption.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl {
    public TranslationInput input;
    public Object result;
    public int label;
    public final TranslationFetcher fetcher;

    public SuspendCallContinuation(TranslationFetcher fetcher, Continuation completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        // Nulls replace the three arguments, because the resumed call reads its state from this
        // object.
        return fetcher.fetchTranslation(null, null, null, this);
    }
}
