/*
 * Value class pairing an int result code with a required Surface. Equality requires both fields to
 * match, and the hash mixes them with multiplier 1000003.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int i, Surface surface) {
        this.resultCode = i;
        // A null surface is rejected. The throw null runs only if ThrowHelper.throwNullPointer
        // returns.
        if (surface == null) {
            ThrowHelper.throwNullPointer("Null surface");
            throw null;
        }
        this.surface = surface;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceResult) {
            SurfaceResult surfaceResult = (SurfaceResult) obj;
            if (this.resultCode == surfaceResult.resultCode && this.surface.equals(surfaceResult.surface)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // For example, resultCode 0 gives (0 ^ 1000003) * 1000003, which is then XORed with the
        // surface's hash.
        return this.surface.hashCode() ^ ((this.resultCode ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
