/*
 * Suspended-call state for TranslationHistoryActivity.loadHistory. The spilled fields keep its
 * locals across suspension, label tracks the resume point, and invokeSuspend re-enters loadHistory
 * with this object.
 */
package unnamed;

import com.lorvirix.ui.TranslationHistoryActivity;

import java.util.HashSet;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryLoadContinuation extends ContinuationImpl {
    public boolean spilledFlag;
    public List spilledList;
    public HashSet spilledSet;
    public Object result;
    public int label;

    public final TranslationHistoryActivity activity;

    public HistoryLoadContinuation(TranslationHistoryActivity translationHistoryActivity, ContinuationImpl completion) {
        super(completion);
        this.activity = translationHistoryActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the call as a resumption rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadHistory(false, this);
    }
}
