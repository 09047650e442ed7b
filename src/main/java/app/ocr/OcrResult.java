/*
 * Holds the output of one OCR pass, with value equality over six fields: the full text, the
 * segment list, three per-group lists and optional debug boxes. The lists are kept by reference as
 * the constructor receives them. Later changes to them therefore show through the getters, equals
 * and hashCode.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.ArrayList;
import java.util.List;

/** Result of one OCR pass: the full text with its segments and per-group texts, bounds and line counts. */
public final class OcrResult {
    public final String fullText;
    public final List segments;
    public final List groupTexts;
    public final List groupBounds;
    public final List groupLineCounts;
    /**
     * May be null; hashCode counts a null debugBoxes as 0.
     */
    public final OcrDebugBoxes debugBoxes;

    /**
     * Takes ArrayList parameters but stores them as List fields without copying.
     */
    public OcrResult(String fullText, ArrayList segments, ArrayList groupTexts, ArrayList groupBounds, ArrayList groupLineCounts, OcrDebugBoxes debugBoxes) {
        cf.j("fullText", fullText);
        this.fullText = fullText;
        this.segments = segments;
        this.groupTexts = groupTexts;
        this.groupBounds = groupBounds;
        this.groupLineCounts = groupLineCounts;
        this.debugBoxes = debugBoxes;
    }

    public final String getFullText() {
        return this.fullText;
    }

    public final List getSegments() {
        return this.segments;
    }

    public final List getGroupTexts() {
        return this.groupTexts;
    }

    public final List getGroupBounds() {
        return this.groupBounds;
    }

    public final List getGroupLineCounts() {
        return this.groupLineCounts;
    }

    /**
     * Equal only when all six fields match, so two results with the same text but different group
     * bounds are not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrResult)) {
            return false;
        }
        OcrResult ocrResult = (OcrResult) obj;
        if (!cf.d(this.fullText, ocrResult.fullText) || !cf.d(this.segments, ocrResult.segments) || !cf.d(this.groupTexts, ocrResult.groupTexts) || !cf.d(this.groupBounds, ocrResult.groupBounds) || !cf.d(this.groupLineCounts, ocrResult.groupLineCounts) || !cf.d(this.debugBoxes, ocrResult.debugBoxes)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from fullText's hash times 31 and folds segments, groupTexts, groupBounds and
     * groupLineCounts in that order through androidx.lifecycle.w_2.d, each with factor 31. It then
     * adds the debugBoxes hash. fullText is hashed directly, so it must be non-null.
     */
    @Override
    public final int hashCode() {
        int d = androidx.lifecycle.w_2.d(this.groupLineCounts, androidx.lifecycle.w_2.d(this.groupBounds, androidx.lifecycle.w_2.d(this.groupTexts, androidx.lifecycle.w_2.d(this.segments, this.fullText.hashCode() * 31, 31), 31), 31), 31);
        OcrDebugBoxes debugBoxes = this.debugBoxes;
        return d + (debugBoxes == null ? 0 : debugBoxes.hashCode());
    }

    @Override
    public final String toString() {
        return "OcrResult(fullText=" + this.fullText + ", segments=" + this.segments + ", groupTexts=" + this.groupTexts + ", groupBounds=" + this.groupBounds + ", groupLineCounts=" + this.groupLineCounts + ", debugBoxes=" + this.debugBoxes + ")";
    }
}
