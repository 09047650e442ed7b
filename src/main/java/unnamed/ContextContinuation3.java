/*
 * Suspension state for AccessChecker.resolve. Resuming stores the result, sets the sign bit of
 * label (the flag Kotlin's coroutine state machines test to recognise a resumption) and calls
 * resolve again with this object.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation3 extends ContinuationImpl {
    public Context context;
    public DictionaryEntryRecord owner;
    public RemoteIndex session;
    public final AccessChecker function;
    public Object result;
    public int label;

    public ContextContinuation3(AccessChecker accessChecker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.function = accessChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.resolve(null, null, this);
    }
}
