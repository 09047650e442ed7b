/*
 * Immutable state of a running translation: the source text, its segment list, optional OCR
 * provenance and optional one-shot overlay data. copyWithOverlayData creates a new state that
 * replaces only the overlay, and equality and hashing compare all four fields.
 */
package unnamed;

import com.lorvirix.model.OcrProvenance;

import java.util.List;

public final class TranslatingState extends BaseResult {
    public final String originalText;
    public final List segments;
    public final OcrProvenance ocrProvenance;
    public final OneShotOverlayData overlayData;

    public TranslatingState(String originalText, List segments, OcrProvenance ocrProvenance, OneShotOverlayData overlayData) {
        this.originalText = originalText;
        this.segments = segments;
        this.ocrProvenance = ocrProvenance;
        this.overlayData = overlayData;
    }

    /** Copies the state with a different overlay. */
    public static TranslatingState copyWithOverlayData(TranslatingState state, OneShotOverlayData overlayData) {
        // The new state holds the same segments list reference and provenance object; only the
        // overlay is replaced.
        String originalText = state.originalText;
        List segments = state.segments;
        OcrProvenance ocrProvenance = state.ocrProvenance;
        return new TranslatingState(originalText, segments, ocrProvenance, overlayData);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslatingState)) {
            return false;
        }
        TranslatingState state = (TranslatingState) other;
        // Fields are compared in declaration order, and the first one that differs returns false.
        if (!EqualityUtils.areEqual(originalText, state.originalText)) {
            return false;
        }
        if (!EqualityUtils.areEqual(segments, state.segments)) {
            return false;
        }
        if (!EqualityUtils.areEqual(ocrProvenance, state.ocrProvenance)) {
            return false;
        }
        if (!EqualityUtils.areEqual(overlayData, state.overlayData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // originalText is dereferenced, so it must be non-null; a null provenance or overlay adds
        // 0.
        int hash = DataClassSupport.hashList(originalText.hashCode() * 31, 31, segments);
        OcrProvenance provenance = this.ocrProvenance;
        int withProvenance = (hash + (provenance == null ? 0 : provenance.hashCode())) * 31;
        OneShotOverlayData overlay = this.overlayData;
        return withProvenance + (overlay != null ? overlay.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label printed is "Translating", not the class name.
        return "Translating(originalText=" + originalText + ", segments=" + segments + ", ocrProvenance=" + ocrProvenance + ", overlayData=" + overlayData + ")";
    }
}
