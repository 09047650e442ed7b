/*
 * Resumption frame for SpeechEngineHelper.getVoicesForLocale, holding its context, ps, error and
 * labelIndex between calls.
 */
package unnamed;

import android.content.Context;

public final class ServiceSuspendContinuation extends ContinuationFrame {
    public Context context;
    public Category2 ps;
    public LockState error;
    public int labelIndex;
    public Object result;
    public int suspendState;
    public final SpeechEngineHelper owner;

    public ServiceSuspendContinuation(SpeechEngineHelper ensureFailed, ContinuationFrame serviceSuspend) {
        super(serviceSuspend);
        this.owner = ensureFailed;
    }

    @Override
    public final Object invokeSuspend(Object serviceSuspend) {
        // Stores the resumed value and sets the top bit of suspendState, marking the frame as
        // resumed, before calling getVoicesForLocale again with null arguments and this frame.
        this.result = serviceSuspend;
        this.suspendState |= 0x80000000;
        return owner.getVoicesForLocale(null, null, this);
    }
}
