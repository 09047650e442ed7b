/*
 * Saved frame for DictionaryLookup.buildLookupResult. Its fields keep that call's values across
 * suspension, and invokeSuspend re-enters the call with this frame.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class TranslateContinuation3 extends ContinuationImpl {
    public String text;
    public Context context;
    public LookupStore store;
    public LookupSession session;
    public List items;
    public String key;
    public Object result;
    public int label;

    public TranslateContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Re-entry passes six nulls, so the stored result and the fields are the only data the
        // resumed call gets from this frame.
        this.result = result;
        // sign bit tells the callee that this frame is being resumed
        this.label |= 0x80000000;
        return DictionaryLookup.buildLookupResult(null, null, null, null, null, null, this);
    }
}
