/*
 * Turns one text box into per-character boxes by dividing its extent evenly among the characters.
 * For rotated boxes the division runs along the oriented width, and each slot centre is rotated
 * into place. Otherwise it runs along the rect's height or width with integer pixel edges. Every
 * produced box is axis-aligned with angle 0 and carries its character's index.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Subdivides a {@link TextBox}'s bounding rect into per-character boxes.
 */
public abstract class CharBoxSplitter {

    /**
     * Splits {@code box} into one {@link CharBox} per character of {@code text}. Unrotated boxes
     * are sliced top to bottom when {@code isVertical} is set, left to right otherwise.
     */
    public static final List split(String text, TextBox box, boolean isVertical) {
        Rect rect = box.bounds;
        int n = text.length();
        // Empty text yields the shared empty list, which also keeps n = 0 out of the divisions
        // below.
        if (n == 0) {
            return EmptyList2.INSTANCE;
        }

        // Rotated box: slots are pitched along the box's oriented width, then each slot center
        // is rotated around the box center by the box's angle.
        if (box.hasAngle()) {
            float roll = box.angleDeg;
            int entryCx = rect.centerX();
            int entryCy = rect.centerY();
            RollRotator rotator = new RollRotator(roll, entryCx, entryCy);
            float shapeCx = rect.exactCenterX();
            float shapeCy = rect.exactCenterY();
            // Every character gets the box's full oriented height, rounded to nearest and at least
            // 1 pixel.
            int charH = (int) (float) Math.floor(box.orientedHeight + 0.5F);
            if (charH < 1) {
                charH = 1;
            }
            float totalW = box.orientedWidth;
            IntSpan indices = Ranges.until(0, n);
            int capacity = Sizes.sizeOrDefault(indices, 10);
            ArrayList list = new ArrayList(capacity);
            Iterator iterator = indices.iterator();
            while (true) {
                IntSpanIterator it = (IntSpanIterator) iterator;
                if (!it.hasNextValue) {
                    return list;
                }
                int i = it.nextInt();
                float half = -totalW / 2.0F;
                float count = n;
                // Slot i spans [i·W/n − W/2, (i+1)·W/n − W/2] along the width axis, centred on
                // zero. For example, W = 100, n = 4, i = 0 gives −50..−25, centre −37.5 and width
                // 25.
                float y0 = i * totalW / count + half;
                float y1 = (i + 1) * totalW / count + half;
                float localX = (y0 + y1) / 2.0F + shapeCx - shapeCx;
                float cos = rotator.cos;
                // The slot centre sits on the width axis (local y of 0) and is turned by the
                // rotator's cos and sin about the exact rect centre. With angle 0, the example
                // centre lands at centreX − 37.5.
                float localY = shapeCy - shapeCy;
                float sin = rotator.sin;
                float wx = localX * cos + shapeCx - localY * sin;
                float wy = localY * cos + (localX * sin + shapeCy);
                int charW = (int) (float) Math.floor(y1 - y0 + 0.5F);
                if (charW < 1) {
                    charW = 1;
                }
                // Edges are rounded to nearest so the box is centred on the rotated point; the
                // rect itself stays unrotated.
                int l = (int) (float) Math.floor(wx - charW / 2.0F + 0.5F);
                int t = (int) (float) Math.floor(wy - charH / 2.0F + 0.5F);
                String ch = String.valueOf(text.charAt(i));
                Rect charRect = new Rect(l, t, charW + l, t + charH);
                float width = charRect.width();
                float height = charRect.height();
                TextBox charBox = new TextBox(charRect, width, height, 0.0F, false);
                list.add(new CharBox(ch, charBox, i));
            }
        }

        int extent;
        if (isVertical) {
            extent = rect.height();
        } else {
            extent = rect.width();
        }
        int originLong;
        if (isVertical) {
            originLong = rect.top;
        } else {
            originLong = rect.left;
        }
        IntSpan indices = Ranges.until(0, n);
        int capacity = Sizes.sizeOrDefault(indices, 10);
        ArrayList list = new ArrayList(capacity);
        Iterator iterator = indices.iterator();
        while (true) {
            IntSpanIterator it = (IntSpanIterator) iterator;
            if (!it.hasNextValue) {
                return list;
            }
            int i = it.nextInt();
            // Slot i starts at extent·i/n in integer pixels, so rounding spreads across the slots.
            // For example, extent 10 and n 3 give 0..3, 3..6 and 6..10. Each box is at least 1
            // pixel long, even when extent < n.
            int long0 = extent * i / n + originLong;
            int long1 = Math.max(long0 + 1, (i + 1) * extent / n + originLong);
            Rect charRect;
            // Vertical text keeps the rect's full width per character; horizontal text keeps its
            // full height.
            if (isVertical) {
                charRect = new Rect(rect.left, long0, rect.right, long1);
            } else {
                charRect = new Rect(long0, rect.top, long1, rect.bottom);
            }
            String ch = String.valueOf(text.charAt(i));
            float width = charRect.width();
            float height = charRect.height();
            TextBox charBox = new TextBox(charRect, width, height, 0.0F, false);
            list.add(new CharBox(ch, charBox, i));
        }
    }
}
