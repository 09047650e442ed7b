package unnamed;

/**
 * What is saved of one detached window: its edge-icon placement and two bounds, the ones kept while
 * the window keeps its layout and the ones of its free state. A new entry holds none of them.
 */
public final class WindowEntry {
    public final IconPlacement placement;
    public final NormalizedBounds keptBounds;
    public final NormalizedBounds bounds;

    public WindowEntry() {
        this(null, null, null);
    }

    public WindowEntry(IconPlacement placement, NormalizedBounds keptBounds, NormalizedBounds bounds) {
        this.placement = placement;
        this.keptBounds = keptBounds;
        this.bounds = bounds;
    }

    /** A copy with the given parts; a set bit in keep (1, 2, 4 for the three parts in order) keeps entry's part. */
    public static WindowEntry copy(WindowEntry entry, IconPlacement placement, NormalizedBounds keptBounds, NormalizedBounds bounds, int keep) {
        return new WindowEntry((keep & 1) != 0 ? entry.placement : placement,
                (keep & 2) != 0 ? entry.keptBounds : keptBounds,
                (keep & 4) != 0 ? entry.bounds : bounds);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowEntry)) {
            return false;
        }
        WindowEntry that = (WindowEntry) other;
        return Intrinsics.areEqual(this.placement, that.placement) && Intrinsics.areEqual(this.keptBounds, that.keptBounds)
                && Intrinsics.areEqual(this.bounds, that.bounds);
    }

    @Override
    public final int hashCode() {
        int result = this.placement == null ? 0 : this.placement.hashCode();
        result = (result * 31) + (this.keptBounds == null ? 0 : this.keptBounds.hashCode());
        return (result * 31) + (this.bounds == null ? 0 : this.bounds.hashCode());
    }
}
