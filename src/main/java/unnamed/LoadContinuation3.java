/*
 * Saved state for a suspended AnkiDispatch.load call. The fields keep its locals and pending
 * result, and invokeSuspend resumes the call by invoking load again with this object.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class LoadContinuation3 extends a90 {
    public Context appContext;
    public ActionHandler account;
    public Category2 preferences;
    public String sessionId;
    public String deviceId;
    public String email;
    public String token;
    public LookupPlan repository;
    public ArrayList pendingItems;
    public AnkiDeckApi service;

    public Object result;
    public int label;

    @Override // unnamed.a90
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, which marks this as a resume rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return AnkiDispatch.load(null, null, null, null, null, null, null, null, null, this);
    }

    public LoadContinuation3(y80 continuation) {
        super(continuation);
    }
}
