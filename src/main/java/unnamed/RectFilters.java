/*
 * Filters a list of Rects against TextBox masks and returns a new list that keeps the input order.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RectFilters {
    public static ArrayList collectObstacles(List list, List exclusionMasks) {
        return subtractRects(list, exclusionMasks);
    }

    // Keeps only the rects whose center lies outside the bounds of every mask.
    public static ArrayList subtractRects(List list, List exclusionMasks) {
        // Both lists must be non-null; getClass throws NullPointerException otherwise.
        list.getClass();
        exclusionMasks.getClass();
        ArrayList filtered = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Rect rect = (Rect) item;
            boolean excluded = false;
            // With no masks every rect is kept, so the result is a copy of the input.
            if (!exclusionMasks.isEmpty()) {
                Iterator iterator2 = exclusionMasks.iterator();
                while (iterator2.hasNext()) {
                    TextBox box = (TextBox) iterator2.next();
                    int centerX = rect.centerX();
                    Rect rect1 = box.drawBounds;
                    // Rect.contains excludes the right and bottom edges: a center of (10,10) falls
                    // outside drawBounds (0,0,10,10), so that rect is kept.
                    if (rect1.contains(centerX, rect.centerY())) {
                        excluded = true;
                        break;
                    }
                }
                if (excluded) continue;
            }
            filtered.add(item);
        }
        return filtered;
    }
}
