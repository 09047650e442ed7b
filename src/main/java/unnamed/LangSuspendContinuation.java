/*
 * Kotlin coroutine frame for TranslationCoordinator2.translateAndRecord. Its fields hold that
 * call's languages, text, flags and context across a suspension.
 */
package unnamed;

import com.lorvirix.model.TranslationLangContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LangSuspendContinuation extends ContinuationImpl {

    public WordLookup langState;
    public String source;
    public TranslationLangContext langContext;
    public String target;
    public String text;
    public boolean forceRefresh;
    public boolean skipCache;
    public Object result;
    public int label;
    public final TranslationCoordinator2 owner;

    public LangSuspendContinuation(TranslationCoordinator2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume. The static call then gets null and false
        // placeholders plus this frame, whose saved fields carry the real values.
        this.label |= Integer.MIN_VALUE;
        return TranslationCoordinator2.translateAndRecord(owner, null, null, null, false, false, this);
    }
}
