/*
 * Immutable value describing where an icon sits: its centre point, the horizontal screen edge, the
 * screen size and a covered Sides value. equals compares all six fields and hashCode folds them in
 * the same order with a multiplier of 31, so equal anchors always hash alike and can be used as
 * map or set keys.
 */
package unnamed;

/**
 * Anchor of an icon on screen.
 *
 * @param iconCx X of the icon centre.
 * @param iconCy Y of the icon centre.
 * @param edge Horizontal screen edge.
 * @param screenW Screen width.
 * @param screenH Screen height.
 */
public final class Anchor {
    public final int iconCx;
    public final int iconCy;
    public final HorizontalSide edge;
    public final int screenW;
    public final int screenH;
    /**
     * Not named in the class description; equals and hashCode call methods on it, so it must not
     * be null.
     */
    public final Sides covered;

    public Anchor(int iconCx, int iconCy, HorizontalSide edge, int screenW, int screenH, Sides covered) {
        this.iconCx = iconCx;
        this.iconCy = iconCy;
        this.edge = edge;
        this.screenW = screenW;
        this.screenH = screenH;
        this.covered = covered;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Anchor)) return false;
        Anchor that = (Anchor) other;
        if (iconCx != that.iconCx) return false;
        if (iconCy != that.iconCy) return false;
        // edge is compared by reference, not with equals, while covered goes through equals.
        if (!(edge == that.edge)) return false;
        if (screenW != that.screenW) return false;
        if (screenH != that.screenH) return false;
        if (!covered.equals(that.covered)) return false;
        return true;
    }

    @Override public int hashCode() {
        int r = 0;
        r = 31 * r + Integer.hashCode(iconCx);
        r = 31 * r + Integer.hashCode(iconCy);
        r = 31 * r + edge.hashCode();
        r = 31 * r + Integer.hashCode(screenW);
        r = 31 * r + Integer.hashCode(screenH);
        r = 31 * r + covered.hashCode();
        return r;
    }

    @Override public String toString() {
        return "Anchor(" +
                "iconCx=" + iconCx +
                ", " +
                "iconCy=" + iconCy +
                ", " +
                "edge=" + edge +
                ", " +
                "screenW=" + screenW +
                ", " +
                "screenH=" + screenH +
                ", " +
                "covered=" + covered + ")";
    }
}
