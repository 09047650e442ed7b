/*
 * Saved frame for the suspending ensureOcrPack call. Its fields keep the call's values between
 * suspension points, and invokeSuspend re-enters ensureOcrPack with this frame as the
 * continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class LoadContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean flag;
    public int count;
    public Context context;
    public Category2 category;
    public String name;
    public Function2 callback;
    public String key;

    public LoadContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry; the direct arguments are all null or false, so this frame is the
        // only route for the resume value into ensureOcrPack.
        this.result = result;
        // sign bit tells the callee that this frame is being resumed
        this.label |= 0x80000000;
        return OcrPackPrimer.ensureOcrPack(null, null, (String) null, null, null, false, this);
    }
}
