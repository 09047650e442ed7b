/*
 * Continuation object for KoreanDictionary.readCache; it holds that call's result and label state
 * and, when resumed, calls readCache again with itself.
 */
package unnamed;

public final class SuspendContinuation12 extends a90 {

    public int label;

    public Object result;

    public final KoreanDictionary dictionary;

    public SuspendContinuation12(KoreanDictionary dictionary, a90 completion) {
        super(completion);
        this.dictionary = dictionary;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering readCache with null, 0 and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.dictionary.readCache(null, 0, this);
    }
}
