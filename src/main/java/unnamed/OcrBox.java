/*
 * Value object for one OCR detection, with equals, hashCode and toString built from bounds, the
 * two oriented sizes, the angle and the unmeasured flag.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Geometry of one OCR detection: its bounds, its width and height along the text direction,
 * the rotation angle in degrees, and whether that angle was left unmeasured.
 */
public final class OcrBox {
    public final Rect bounds;
    public final float orientedWidth;
    public final float orientedHeight;
    public final float angleDeg;
    public final boolean angleUnmeasured;
    /**
     * Set from angleUnmeasured at construction and left out of equals, hashCode and toString, so
     * it always matches that flag.
     */
    public final boolean angleUnderdetermined;

    public OcrBox(Rect bounds, float orientedWidth, float orientedHeight, float angleDeg, boolean angleUnmeasured) {
        this.bounds = bounds;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.angleDeg = angleDeg;
        this.angleUnmeasured = angleUnmeasured;
        this.angleUnderdetermined = angleUnmeasured;
    }

    public final boolean hasAngle() {
        // An angle of exactly zero counts as no rotation, whatever angleUnmeasured says; -0.0f
        // also compares equal to zero here.
        return this.angleDeg != 0.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OcrBox) {
                OcrBox ocrBox = (OcrBox) other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==.
                if (Intrinsics.areEqual(this.bounds, ocrBox.bounds) && Float.compare(this.orientedWidth, ocrBox.orientedWidth) == 0 && Float.compare(this.orientedHeight, ocrBox.orientedHeight) == 0 && Float.compare(this.angleDeg, ocrBox.angleDeg) == 0 && this.angleUnmeasured == ocrBox.angleUnmeasured) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes bounds, then width, height and angle through CommonHelpers.hashFloat, giving 31
        // each time, and adds the flag's hash last.
        return Boolean.hashCode(this.angleUnmeasured) + CommonHelpers.hashFloat(this.angleDeg, CommonHelpers.hashFloat(this.orientedHeight, CommonHelpers.hashFloat(this.orientedWidth, this.bounds.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(")", new StringBuilder("OcrBox(bounds=").append(this.bounds).append(", orientedWidth=").append(this.orientedWidth).append(", orientedHeight=").append(this.orientedHeight).append(", angleDeg=").append(this.angleDeg).append(", angleUnmeasured="), this.angleUnmeasured);
    }
}
