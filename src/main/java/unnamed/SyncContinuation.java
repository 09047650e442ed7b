/*
 * Suspension frame for BatchTranslationRouter.route that holds its lists, pipeline, buffer and
 * label between suspensions. On resume it saves the result, sets the sign bit of label and calls
 * route with nulls, since the state lives in this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class SyncContinuation extends ContinuationFrame {
    public List entries;

    public ArrayList items;
	
    public MultiCaseSuspendLambda pipeline;
	
    public Object result;
	
    public int label;
	
    public Object[] buffer;

    public SyncContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BatchTranslationRouter.route(null, null, null, null, this);
    }
}
