package unnamed;

/** A word popup kept to the display with this id. */
public final class SingleDisplay extends DisplayScope {
    public final int displayId;

    public SingleDisplay(int displayId) {
        this.displayId = displayId;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SingleDisplay && ((SingleDisplay) other).displayId == this.displayId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.displayId);
    }

    @Override
    public final String toString() {
        return "SingleDisplay(displayId=" + this.displayId + ")";
    }
}
