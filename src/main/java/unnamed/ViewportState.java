/*
 * Mutable viewport of an origin point, an extent vector and a zoom factor, copied on construction
 * and clone and compared by value.
 */
package unnamed;

public final class ViewportState {

    public PointD origin;
    public VectorD extent;
    public double zoom;

    public ViewportState(PointD origin, VectorD extent, double zoom) {
        // Copying into new objects keeps later changes to the caller's point and vector out of
        // this state.
        this.origin = new PointD(origin.x, origin.y);
        this.extent = new VectorD(extent.x, extent.y);
        this.zoom = zoom;
    }

    public Object clone() {
        // Going through the constructor gives the clone its own origin and extent rather than
        // shared ones.
        return new ViewportState(origin, extent, zoom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewportState)) return false;
        ViewportState that = (ViewportState) other;
        return origin.equals(that.origin) &&
               extent.equals(that.extent) &&
               zoom == that.zoom;
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + Double.valueOf(origin.x).hashCode();
        result = 31 * result + Double.valueOf(origin.y).hashCode();
        result = 31 * result + Double.valueOf(extent.x).hashCode();
        result = 31 * result + Double.valueOf(extent.y).hashCode();
        result = 31 * result + Double.valueOf(zoom).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "{" +
               " " + origin +
               " " + extent +
               " * " + zoom +
               " }";
    }

    /**
     * Leaves origin and extent null and zoom 0.0; hashCode and equals need both set first.
     */
    public ViewportState() {}
}
