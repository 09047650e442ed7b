package unnamed;

public final class ResumeContinuation9 extends ContinuationImpl {
    public ResumeContinuation9(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
