/*
 * Keeps the state of a suspended fetchReading call on ReadingRepository, so result and label carry
 * the call across suspension.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadingRepository repository;

    public SuspendStateContinuation(ReadingRepository readingRepository, Continuation continuation) {
        super(continuation);
        this.repository = readingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Nulls replace both arguments, because the resumed call reads its state from this object.
        return this.repository.fetchReading(null, null, this);
    }
}
