/*
 * Value type for a labelled screen region with an id, whose top, bottom, left and right edges are
 * fractions of the screen. The masked constructor fills in a full-width left or right edge or a
 * fresh random id before delegating. isFullPage tests whether the edges reach the whole screen,
 * and equality and hashing cover all six fields.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.UUID;

/** A named screen region whose edges are fractions of the screen size. */
public class RegionEntry {
    public final String label;
    /**
     * No check keeps edges within 0 to 1 or top below bottom; values outside that range are stored
     * as given.
     */
    public final float top, bottom, left, right;
    public final String id;

    public RegionEntry(String label, float top, float bottom, float left, float right, String id) {
        cf.j("label", label);
        cf.j("id", id);
        this.label = label;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.id = id;
    }

    /** The edges under the names the capture launcher reads (topFrac, bottomFrac, leftFrac, rightFrac). */
    public final float getTopFrac() { return top; }

    public final float getBottomFrac() { return bottom; }

    public final float getLeftFrac() { return left; }

    public final float getRightFrac() { return right; }

    /** Bits of mask pick defaults: 8 for left = 0, 16 for right = 1, 32 for a random id. */
    public RegionEntry(String label, float top, float bottom, float left, float right, String id, int mask) {
        // Example: mask 40 (8 | 32) gives left 0.0 and a random id while label, top, bottom and
        // right are kept. Bits other than 8, 16 and 32 are ignored, and the passed left, right or
        // id is discarded when its bit is set.
        this(label, top, bottom, (mask & 8) != 0 ? 0.0f : left, (mask & 16) != 0 ? 1.0f : right, (mask & 32) != 0 ? randomId() : id);
    }

    /**
     * UUID.randomUUID gives a random version 4 UUID in its 36-character text form, so ids from
     * this path are unique in practice.
     */
    private static final String randomId() {
        String id = UUID.randomUUID().toString();
        cf.i("toString(...)", id);
        return id;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getRight() {
        return this.right;
    }

    /**
     * Edges at or past the screen border count. Top -0.05 with bottom 1.0, left 0 and right 1.2 is
     * full page, but any edge strictly inside, such as top 0.01, is not.
     */
    public final boolean isFullPage() {
        return this.top <= 0.0f && this.bottom >= 1.0f && this.left <= 0.0f && this.right >= 1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionEntry)) {
            return false;
        }
        RegionEntry regionEntry = (RegionEntry) obj;
        if (!cf.d(this.label, regionEntry.label)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode so equal entries hash alike.
        if (Float.compare(this.top, regionEntry.top) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, regionEntry.bottom) != 0) {
            return false;
        }
        if (Float.compare(this.left, regionEntry.left) != 0) {
            return false;
        }
        if (Float.compare(this.right, regionEntry.right) != 0) {
            return false;
        }
        return cf.d(this.id, regionEntry.id);
    }

    @Override
    public final int hashCode() {
        // Folds label, the four edges and id with multiplier 31; label and id are hashed directly,
        // so both must be non-null.
        return (((((((((this.label.hashCode() * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.bottom)) * 31) + Float.hashCode(this.left)) * 31) + Float.hashCode(this.right)) * 31) + this.id.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegionEntry(label=");
        sb.append(this.label);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }
}
