/*
 * Continuation for owner.loadReadings: on resumption it saves the result, sets the sign bit of
 * state to mark the call as resuming, and calls loadReadings again with itself.
 */
package unnamed;

public final class LoadingContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Mutex source;
    public final DictionaryDatabase2 owner;
    public int index;

    public LoadingContinuation(DictionaryDatabase2 dictionaryDatabase2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = dictionaryDatabase2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadReadings(this);
    }
}
