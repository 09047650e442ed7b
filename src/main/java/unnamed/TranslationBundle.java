/*
 * Pairs a translation result with its source. result and entryId must be non-null, while source is
 * stored without a check.
 */
package unnamed;

import com.lorvirix.model.TranslationResult;

public final class TranslationBundle {
    public final TranslationResult result;
    public final TranslationSource source;

    public TranslationBundle(TranslationResult result, String entryId, TranslationSource source) {
        if (result == null) throw new NullPointerException();
        if (entryId == null) throw new NullPointerException();
        this.result = result;
        this.source = source;
    }
}
