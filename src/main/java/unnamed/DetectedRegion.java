/*
 * Immutable value for one detected text region: its box, an optional corner quad, its text
 * orientation and a confidence score. Equality, hashing and toString all cover these four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DetectedRegion {
    public final RegionBox box;
    public final List quad;
    public final TextOrientation orientation;
    public final float confidence;

    /**
     * Only orientation is null-checked. box is dereferenced by equals and hashCode, so a null box
     * makes both throw, while a null quad is allowed.
     */
    public DetectedRegion(RegionBox box, ArrayList quad, TextOrientation orientation, float confidence) {
        super();
        if (orientation == null) {
            throw new NullPointerException("orientation");
        }
        this.box = box;
        this.quad = quad;
        this.orientation = orientation;
        this.confidence = confidence;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof DetectedRegion)) {
            DetectedRegion region = (DetectedRegion)other;
            // Float.compare is used rather than ==, so two NaN confidences are equal and 0.0
            // differs from -0.0.
            if (this.box.equals(region.box) && Equality.areEqual(this.quad, region.quad) && this.orientation == region.orientation && Float.compare(this.confidence, region.confidence) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Equal to ((box*31 + quad)*31 + orientation)*31 + Float.hashCode(confidence). A null quad
        // contributes 0.
        int hash = (this.box.hashCode() * 0x1F + (this.quad == null ? 0 : this.quad.hashCode())) * 0x1F;
        return Float.hashCode(this.confidence) + (this.orientation.hashCode() + hash) * 0x1F;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DetectedRegion(box=");
        builder.append(this.box);
        builder.append(", quad=");
        builder.append(this.quad);
        builder.append(", orientation=");
        builder.append(this.orientation);
        builder.append(", confidence=");
        builder.append(this.confidence);
        builder.append(")");
        return builder.toString();
    }
}
