/*
 * Resumption frame for resolveImportedSenses. It holds two lists and the resumed value, sets the
 * sign bit of label on resume, and calls resolveImportedSenses again with null arguments and
 * itself.
 */
package unnamed;

import java.util.ArrayList;

// Continuation state for DictionaryLookup.resolveImportedSenses
public final class TranslationSuspendState extends BaseContinuation {
    public ArrayList results;
    public ArrayList items;
    public Object result;
    public int label;

    public TranslationSuspendState(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DictionaryLookup.resolveImportedSenses(null, null, null, this);
    }
}
