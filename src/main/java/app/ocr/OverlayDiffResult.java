/*
 * An immutable pair of the largest diff value and the set of triggered box indices, with
 * value-based equality, hashing and text form.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.Set;

public final class OverlayDiffResult {
    public final float maxDiff;
    public final Set<Integer> triggeredBoxIndices;

    public OverlayDiffResult(float maxDiff, Set<Integer> triggeredBoxIndices) {
        this.maxDiff = maxDiff;
        this.triggeredBoxIndices = triggeredBoxIndices;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayDiffResult)) return false;
        OverlayDiffResult other = (OverlayDiffResult) o;
        // Float.compare treats two NaN values as equal and tells 0.0 apart from -0.0.
        if (Float.compare(this.maxDiff, other.maxDiff) != 0) return false;
        if (!cf.d(this.triggeredBoxIndices, other.triggeredBoxIndices)) return false;
        return true;
    }

    public int hashCode() {
        // The hash is 31 times the float hash plus the set's hash, built from the same two fields
        // that equals compares.
        int r = Float.hashCode(this.maxDiff) * 31;
        return this.triggeredBoxIndices.hashCode() + r;
    }

    public String toString() {
        return "OverlayDiffResult(maxDiff=" + this.maxDiff + ", triggeredBoxIndices=" + this.triggeredBoxIndices + ")";
    }
}
