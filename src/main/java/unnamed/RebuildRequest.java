/*
 * Value object for one hold flag: equal to any RebuildRequest with the same flag and hashed by
 * Boolean.hashCode, so equal requests behave alike as map keys.
 */
package unnamed;

public final class RebuildRequest {

    public final boolean hold;

    public RebuildRequest(boolean z) {
        this.hold = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RebuildRequest) && this.hold == ((RebuildRequest) obj).hold;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hold);
    }

    public final String toString() {
        return "Rebuild(hold=" + this.hold + ")";
    }
}
