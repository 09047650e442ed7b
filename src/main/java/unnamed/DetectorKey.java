package unnamed;

/**
 * The key of a loaded text detector: the pack id and which of its two variants.
 */
public final class DetectorKey {
    public final String id;
    public final boolean variant;

    public DetectorKey(String id, boolean variant) {
        this.id = id;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectorKey)) {
            return false;
        }
        DetectorKey other = (DetectorKey) obj;
        return this.id.equals(other.id) && this.variant == other.variant;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode() * 31 + Boolean.hashCode(this.variant);
    }

    @Override
    public final String toString() {
        return "DetectorKey(id=" + this.id + ", variant=" + this.variant + ")";
    }
}
