/*
 * A coroutine continuation frame for MultiTypeHolder.enrichWithLookups. Its fields keep that
 * function's locals and intermediate results across suspensions, and resumeState tracks where
 * execution resumes.
 */
package unnamed;

import com.lorvirix.model.DictionaryResponse;

public final class DictionaryLookupContinuation3 extends BaseContinuation {
    public Object suspendResult;
    public MultiTypeHolder firstStep;
    public String word;
    public String sourceLang;
    public String targetLang;
    public DictionaryResponse fallbackResponse;
    public MultiTypeHolder secondStep;
    public DictionaryResponse response;
    public int resumeState;
    public final MultiTypeHolder owner;

    public DictionaryLookupContinuation3(MultiTypeHolder multiTypeAdapter, BaseContinuation completion) {
        super(completion);
        this.owner = multiTypeAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of resumeState as a resume marker. It
        // then calls enrichWithLookups again with this frame as the continuation; the other five
        // arguments are passed as null.
        this.suspendResult = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.enrichWithLookups(null, null, null, null, null, this);
    }
}
