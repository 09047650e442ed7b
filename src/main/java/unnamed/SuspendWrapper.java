/*
 * Resumes KoreanDictionary.lookup. invokeSuspend saves the resumed value in result, sets the sign
 * bit of state, and calls lookup again with null arguments and this object as the continuation.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl {
    public String key;
    public MultiTypeHolder source;
    public Object result;
    public int state;
    public final KoreanDictionary dictionary;

    public SuspendWrapper(KoreanDictionary koreanDictionary, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dictionary = koreanDictionary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.dictionary.lookup(null, null, this);
    }
}
