/*
 * A two-argument uy0 function that forwards a TranslationResult and an Answered to
 * host.onTranslationResult, adding the stored requestId and options, and returns tp3.a. Kind 0
 * checks the result for null with getClass before forwarding; other kinds forward it unchecked.
 */
package unnamed;

import com.lorvirix.model.TranslationResult;

public final class TranslationCallback implements uy0 {
    public final int kind;
    public final PopupController2 host;
    public final int requestId;
    public final LiveRegion options;

    public TranslationCallback(PopupController2 host, int requestId, LiveRegion options, int kind) {
        this.kind = kind;
        this.host = host;
        this.requestId = requestId;
        this.options = options;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                // Arguments of the wrong type throw ClassCastException at these casts.
                TranslationResult result = (TranslationResult)arg1;
                Answered answered = (Answered)arg2;
                tp3 unit = tp3.a;
                result.getClass();
                host.onTranslationResult(requestId, result, options, answered);
                return unit;
            default:
                host.onTranslationResult(requestId, (TranslationResult)arg1, options, (Answered)arg2);
                return tp3.a;
        }
    }
}
