package unnamed;

// The region an icon disc's curved edge may cover: a capsule around the disc centre, stretched
// vertically by the drift the disc may have, and widened by the stroke.
public final class ArcFootprint {
    public final IconDiscFootprint footprint;
    public final float halfLength;
    public final float radius;

    public ArcFootprint(IconDiscFootprint footprint) {
        this.footprint = footprint;
        this.halfLength = footprint.driftPx;
        this.radius = footprint.radius + footprint.strokePx;
    }
}
