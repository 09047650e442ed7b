/*
 * Immutable value holding a disc's centre, radius and stroke width, together with a dock x
 * position, a side flag, a drift amount and the display size. equals, hashCode and toString cover
 * the nine constructor arguments. edgeTolerance is only a copy of driftPx, so leaving it out of
 * them still keeps equal objects equal.
 */
package unnamed;

public final class IconDiscFootprint {
    public final int displayHeight;
    public final float cx;
    public final int driftPx;
    public final int displayWidth;
    public final float dockX;
    public final float strokePx;
    public final float cy;
    public final float radius;
    public final boolean screenIsLeftOfDock;
    /**
     * The constructor sets this from driftPx, so it always equals driftPx.
     */
    public final int edgeTolerance;

    public IconDiscFootprint(float cx, float cy, float radius, float strokePx, float dockX, boolean screenIsLeftOfDock, int driftPx, int displayWidth, int displayHeight) {
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
        this.strokePx = strokePx;
        this.dockX = dockX;
        this.screenIsLeftOfDock = screenIsLeftOfDock;
        this.driftPx = driftPx;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.edgeTolerance = driftPx;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IconDiscFootprint)) {
            return false;
        }
        IconDiscFootprint iconDiscFootprint = (IconDiscFootprint)object;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches Float.hashCode, so equal footprints get equal hashes.
        if (Float.compare(this.cx, iconDiscFootprint.cx) != 0) {
            return false;
        }
        if (Float.compare(this.cy, iconDiscFootprint.cy) != 0) {
            return false;
        }
        if (Float.compare(this.radius, iconDiscFootprint.radius) != 0) {
            return false;
        }
        if (Float.compare(this.strokePx, iconDiscFootprint.strokePx) != 0) {
            return false;
        }
        if (Float.compare(this.dockX, iconDiscFootprint.dockX) != 0) {
            return false;
        }
        // The remaining fields are compared by value. The order of the checks only changes how
        // soon a mismatch returns false.
        if (this.screenIsLeftOfDock != iconDiscFootprint.screenIsLeftOfDock) {
            return false;
        }
        if (this.driftPx != iconDiscFootprint.driftPx) {
            return false;
        }
        if (this.displayWidth != iconDiscFootprint.displayWidth) {
            return false;
        }
        if (this.displayHeight != iconDiscFootprint.displayHeight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from cx's hash times 31. A running value is then threaded through the
        // SharedHelpers helpers with factor 31, one field at a time, in the same order that equals
        // checks them. displayHeight's hash is added last, with no further multiplier.
        int hash = Float.hashCode(this.cx) * 31;
        int cyHash = SharedHelpers.addFloatHash(this.cy, hash, 31);
        int radiusHash = SharedHelpers.addFloatHash(this.radius, cyHash, 31);
        int strokeHash = SharedHelpers.addFloatHash(this.strokePx, radiusHash, 31);
        int sideHash = SharedHelpers.addBooleanHash(SharedHelpers.addFloatHash(this.dockX, strokeHash, 31), 31, this.screenIsLeftOfDock);
        int driftHash = SharedHelpers.addIntHash(this.driftPx, sideHash, 31);
        int widthHash = SharedHelpers.addIntHash(this.displayWidth, driftHash, 31);
        return Integer.hashCode(this.displayHeight) + widthHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IconDiscFootprint(cx=");
        builder.append(this.cx);
        builder.append(", cy=");
        builder.append(this.cy);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(", strokePx=");
        builder.append(this.strokePx);
        builder.append(", dockX=");
        builder.append(this.dockX);
        builder.append(", screenIsLeftOfDock=");
        builder.append(this.screenIsLeftOfDock);
        builder.append(", driftPx=");
        // The last three fields are appended through SharedHelpers, with their labels passed in.
        // edgeTolerance is never printed.
        SharedHelpers.appendIntPair(builder, this.driftPx, ", displayWidth=", this.displayWidth, ", displayHeight=");
        return SharedHelpers.appendIntAndClose(builder, this.displayHeight, ")");
    }
}
