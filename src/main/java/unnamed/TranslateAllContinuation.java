/*
 * Suspension frame for GroupTranslator.translateAll. Its fields keep that call's inputs, partial
 * results and resume label across suspensions. invokeSuspend stores the resumed value, flags
 * label, then re-enters translateAll with this frame so the call can continue from the saved
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TranslateAllContinuation extends ContinuationFrame {
    public List texts;
    public KeyedValueSet cache;
    public LookupArgs2 langPair;
    public ArrayList results;
    public Object result;
    public int label;
    public final GroupTranslator this$0;

    public TranslateAllContinuation(GroupTranslator self, ContinuationFrame completion) {
        super(completion);
        this.this$0 = self;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE; // programmatic flag to signal outer frame that we resumed
        return this.this$0.translateAll(null, null, null, null, this);
    }
}
