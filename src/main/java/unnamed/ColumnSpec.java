package unnamed;

/** A column of the result sections: its left edge and width in pixels. */
public final class ColumnSpec {
    public final int start;
    public final int width;

    public ColumnSpec(int start, int width) {
        this.start = start;
        this.width = width;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColumnSpec)) {
            return false;
        }
        ColumnSpec spec = (ColumnSpec) other;
        return this.start == spec.start && this.width == spec.width;
    }

    public final int hashCode() {
        return (this.start * 31) + this.width;
    }
}
