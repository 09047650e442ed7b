package unnamed;

import com.lorvirix.model.TranslationResult;

/**
 * Value type: two instances are equal when their results are equal and their overlay data are
 * equal or both null.
 */
public final class TranslationSuccess extends TranslationOutcome2 {
    public final TranslationResult result;
    public final OneShotOverlayData overlayData;

    public TranslationSuccess(TranslationResult result, OneShotOverlayData oneShotOverlayData) {
        this.result = result;
        this.overlayData = oneShotOverlayData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationSuccess)) {
            return false;
        }
        TranslationSuccess translationSuccess = (TranslationSuccess) obj;
        return this.result.equals(translationSuccess.result) && EqualityUtils.areEqual(this.overlayData, translationSuccess.overlayData);
    }

    @Override
    public final int hashCode() {
        // Null overlay data adds 0 to the hash. For example, a result hash of 5 with no overlay
        // gives 155.
        int hashCode = this.result.hashCode() * 31;
        OneShotOverlayData oneShotOverlayData = this.overlayData;
        return hashCode + (oneShotOverlayData == null ? 0 : oneShotOverlayData.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Success(result=");
        sb.append(this.result);
        sb.append(", overlayData=");
        sb.append(this.overlayData);
        sb.append(')');
        return sb.toString();
    }
}
