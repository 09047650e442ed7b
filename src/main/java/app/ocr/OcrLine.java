/*
 * Value type for one recognised line: its text, bounding Rect, and the index and text of its
 * group, compared by all four fields.
 */
package app.ocr;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

/** One OCR line with its bounds and the index and text of the block it belongs to. */
public final class OcrLine {
    public final String text;
    public final Rect bounds;
    public final int groupIndex;
    public final String groupText;

    public OcrLine(String text, Rect bounds, int groupIndex, String groupText) {
        cf.j("groupText", groupText);
        this.text = text;
        this.bounds = bounds;
        this.groupIndex = groupIndex;
        this.groupText = groupText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrLine)) {
            return false;
        }
        OcrLine ocrLine = (OcrLine) obj;
        if (cf.d(this.text, ocrLine.text) && cf.d(this.bounds, ocrLine.bounds) && this.groupIndex == ocrLine.groupIndex && cf.d(this.groupText, ocrLine.groupText)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the fields as ((text*31 + bounds)*31 + groupIndex)*31 + groupText, with int
     * overflow wrapping. text, bounds and groupText each have hashCode called on them directly, so
     * all three must be non-null here.
     */
    @Override
    public final int hashCode() {
        return this.groupText.hashCode() + ((Integer.hashCode(this.groupIndex) + ((this.bounds.hashCode() + (this.text.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "OcrLine(text=" + this.text + ", bounds=" + this.bounds + ", groupIndex=" + this.groupIndex + ", groupText=" + this.groupText + ")";
    }
}
