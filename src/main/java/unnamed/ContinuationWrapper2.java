/*
 * Holds the suspended state of LocalAudioSource.process between resumptions. invokeSuspend stores
 * the resumed value, sets the top bit of suspendState, and calls process again with this object as
 * its continuation.
 */
package unnamed;

import android.content.Context;

public final class ContinuationWrapper2 extends a90 {
    public Supplier continuation;
    public Context context;
    public final LocalAudioSource owner;
    public int suspendState;
    public Object result;
    public boolean cancelled;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, false, null, this);
    }

    public ContinuationWrapper2(LocalAudioSource localAudioSource, a90 completion) {
        super(completion);
        this.owner = localAudioSource;
    }
}
