/*
 * Value class pairing two required edges with a list of output configs. equals, hashCode and
 * toString all use the three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceInput {
    public final ClosableEntry primaryEdge;
    public final ClosableEntry secondaryEdge;
    public final ArrayList outConfigs;

    public SurfaceInput(ClosableEntry primaryEdge, ClosableEntry secondaryEdge, ArrayList arrayList) {
        // Null edges are rejected through ThrowHelper.throwNullPointer. The throw null after it
        // runs only if that helper returns.
        if (primaryEdge == null) {
            ThrowHelper.throwNullPointer("Null primarySurfaceEdge");
            throw null;
        }
        this.primaryEdge = primaryEdge;
        if (secondaryEdge == null) {
            ThrowHelper.throwNullPointer("Null secondarySurfaceEdge");
            throw null;
        }
        this.secondaryEdge = secondaryEdge;
        this.outConfigs = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceInput) {
            SurfaceInput surfaceInput = (SurfaceInput) obj;
            // Every field is compared with its own equals, so two inputs whose lists are equal
            // element by element are equal.
            if (this.primaryEdge.equals(surfaceInput.primaryEdge) && this.secondaryEdge.equals(surfaceInput.secondaryEdge) && this.outConfigs.equals(surfaceInput.outConfigs)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the fields in order with multiplier 1000003: the primary hash is XORed with
        // 1000003 and multiplied, XORed with the secondary hash and multiplied again, then XORed
        // with the outConfigs hash. All of this uses wrapping int arithmetic.
        return this.outConfigs.hashCode() ^ ((((this.primaryEdge.hashCode() ^ 1000003) * 1000003) ^ this.secondaryEdge.hashCode()) * 1000003);
    }

    public final String toString() {
        return "In{primarySurfaceEdge=" + this.primaryEdge + ", secondarySurfaceEdge=" + this.secondaryEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
