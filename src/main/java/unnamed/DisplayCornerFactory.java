/*
 * Maps a display's RoundedCorner into a CornerInfo carrying its position, radius and center point.
 * Callers get null whenever no corner data is available, so they must handle that case.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

/**
 * Reads the rounded-corner geometry of a display corner on API 31+; returns null on older
 * APIs or when the display reports no such corner.
 */

public abstract class DisplayCornerFactory {

    public static CornerInfo getRoundedCornerInfo(Display display, int corner) {
        // Display.getRoundedCorner exists only from API 31, so older devices skip straight to the
        // null return.
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(corner);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                int cornerPosition;
                // RoundedCorner positions 0 to 3 (top-left, top-right, bottom-right, bottom-left)
                // keep the same number in CornerInfo; for example, a bottom-right corner reports 2
                // and CornerInfo gets 2.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                // Any position outside 0 to 3 is reported through
                                // throwIllegalArgument, with the value in the message.
                                OperationHelper.throwIllegalArgument(AdapterRegistry.concat(position, "Invalid position: "));
                                return null;
                            }

                            cornerPosition = 3;
                        } else {
                            cornerPosition = 2;
                        }
                    } else {
                        cornerPosition = 1;
                    }
                } else {
                    cornerPosition = 0;
                }

                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new CornerInfo(cornerPosition, radius, center);
            }
        }

        return null;
    }
}
