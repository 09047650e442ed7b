/*
 * Continuation for SpeechEngineHelper.isEngineAvailable: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls isEngineAvailable again with a null first argument
 * and this object.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation2 extends ContinuationImpl {
    public Context context;
    public EngineLock lock;
    public int savedState;
    public Object result;
    public int label;
    public final SpeechEngineHelper helper;

    public ContextContinuation2(SpeechEngineHelper helper, ContinuationImpl completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return helper.isEngineAvailable(null, this);
    }
}
