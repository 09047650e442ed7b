/*
 * An immutable-reference value pairing a display id with its Rect bounds. equals and hashCode both
 * use these two fields, so equal objects hash alike.
 */
package unnamed;

import android.graphics.Rect;

public final class DisplayGeometry {

    public final int displayId;
    public final Rect bounds;

    public DisplayGeometry(int displayId, Rect bounds) {
        this.displayId = displayId;
        this.bounds = bounds;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; any object that is not a DisplayGeometry
        // returns false.
        if (this != other) {
            if (other instanceof DisplayGeometry) {
                DisplayGeometry that = (DisplayGeometry) other;
                return displayId == that.displayId
                        && bounds.equals(that.bounds);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(displayId);
        // Example: display id 1 gives 31 * 1 + bounds.hashCode().
        result = 31 * result + bounds.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Geometry(displayId=" + displayId
                + ", bounds=" + bounds
                + ")";
    }
}
