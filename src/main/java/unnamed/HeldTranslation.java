package unnamed;

import com.lorvirix.model.TranslationResult;

/**
 * The result the capture pill's current result job works on; a result shown again from it is a
 * retranslation.
 */
public final class HeldTranslation {
    public final TranslationResult result;

    public HeldTranslation(TranslationResult result) {
        this.result = result;
    }
}
