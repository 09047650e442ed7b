/*
 * Continuation that holds a suspended AccessChecker.checkAndTranslate call's locals and resume
 * point.
 */
package unnamed;

import com.lorvirix.LorviRixApplication;

public final class TranslateContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccessChecker owner;
    public TranslationSource source;
    public DictionaryEntryRecord settings;
    public LorviRixApplication application;
    public boolean forced;

    public TranslateContinuation5(AccessChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so checkAndTranslate reuses this object
        // and reads its saved fields instead of the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAndTranslate(null, null, null, false, this);
    }
}
