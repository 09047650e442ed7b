/*
 * Geometry helpers that place label pills along a text line and hit-test them. placeLabels builds
 * one pill per token rect. Each pill's span along the line is widened by pillHeightPx on both
 * sides and clipped at the midpoints to its neighbours in IndexComparator order, less half of
 * minGap. The span becomes a RectF across the line, with a pivot at the line's centre when the
 * line is rotated. distanceTo measures a point against such a pill, and findNearest uses it to
 * pick the closest pill within a limit.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LabelPlacer {
    public static IntPair distanceTo(RoundRectSpec roundRectSpec, float px, float py) {
        qf2 qf;
        roundRectSpec.getClass();
        // An unrotated pill needs no transform. Otherwise the point is mapped back through the
        // pill's rotation so that the axis-aligned rect test below applies.
        if (roundRectSpec.rotation == 0.0f) {
            qf = new qf2(Float.valueOf(px), Float.valueOf(py));
        } else {
            // Rotate the point into the pill's unrotated frame around its pivot
            double rad = Math.toRadians(roundRectSpec.rotation);
            float f = (float) Math.cos(rad);
            float fSin = (float) Math.sin(rad);
            float f2 = px - roundRectSpec.pivotX;
            float f3 = py - roundRectSpec.pivotY;
            qf = new qf2(Float.valueOf((f3 * fSin) + ((f2 * f) + roundRectSpec.pivotX)), Float.valueOf((f3 * f) + (roundRectSpec.pivotY - (f2 * fSin))));
        }
        float fFloatValue = ((Number) qf.a).floatValue();
        float fFloatValue2 = ((Number) qf.b).floatValue();
        RectF rectF = roundRectSpec.rect;
        // Each axis yields its overshoot outside the rect, or 0 when the point lies within that
        // axis; for a rect spanning 0..10, x=13 gives 3 and x=5 gives 0. The first value returned
        // is the gap to the rect (0 inside), and the second is the distance to its centre.
        float fMax = Math.max(Math.max(rectF.left - fFloatValue, fFloatValue - rectF.right), 0.0f);
        float fMax2 = Math.max(Math.max(rectF.top - fFloatValue2, fFloatValue2 - rectF.bottom), 0.0f);
        return new IntPair((float) Math.hypot(fMax, fMax2), (float) Math.hypot(fFloatValue - rectF.centerX(), fFloatValue2 - rectF.centerY()));
    }

    public static Integer findNearest(List<RoundRectSpec> pills, float px, float py, float maxDistance) {
        int size = pills.size();
        float fMin = Float.MAX_VALUE;
        int i = -1;
        float f = Float.MAX_VALUE;
        for (int i2 = 0; i2 < size; i2++) {
            IntPair distanceTo = distanceTo(pills.get(i2), px, py);
            float fFloatValue = (float) distanceTo.second;
            float fFloatValue2 = (float) distanceTo.first;
            // Pills whose gap exceeds maxDistance are skipped. The smallest gap wins, and a tie,
            // such as two pills that both contain the point with gap 0, goes to the nearer centre.
            // A full tie keeps the earlier index.
            if (!(fFloatValue2 > maxDistance) && (fFloatValue2 < f || (fFloatValue2 == f && fFloatValue < fMin))) {
                i = i2;
                fMin = fFloatValue;
                f = fFloatValue2;
            }
        }
        // Stays -1 and so returns null when no pill qualified, which includes an empty list.
        Integer numValueOf = Integer.valueOf(i);
        if (numValueOf.intValue() >= 0) {
            return numValueOf;
        }
        return null;
    }

    public static List placeLabels(TextLine layout, int overlayId, ArrayList tokens, float pillHeightPx, float minGap) {
        layout.getClass();
        List<PlacedToken> listBuildLineRects = TextLayoutUtils2.buildLineRects(layout, tokens);
        if (listBuildLineRects.isEmpty()) {
            return EmptyList2.INSTANCE;
        }
        List listY = x30.Y(y30.c(listBuildLineRects), new IndexComparator(listBuildLineRects, 1));
        float[] fArr = new float[listBuildLineRects.size()];
        float[] fArr2 = new float[listBuildLineRects.size()];
        Iterator it = listY.iterator();
        int i = 0;
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            int iIntValue = ((Number) it.next()).intValue();
            PlacedToken placedToken = listBuildLineRects.get(iIntValue);
            float f = placedToken.start;
            float f2 = placedToken.end;
            // Example with pillHeightPx 4 and minGap 2: a token at 10..20 starts at 6..24. A
            // previous neighbour ending at 8 raises the start to max(6, 9+1)=10, and a next
            // neighbour starting at 22 lowers the end to min(24, 21-1)=20.
            float f3 = f - pillHeightPx;
            float f4 = f2 + pillHeightPx;
            Integer numF = (Integer) x30.F(i2 - 1, listY);
            if (numF != null) {
                f3 = Math.max(f3, ((f + listBuildLineRects.get(numF.intValue()).end) / 2.0f) + (minGap / 2.0f));
            }
            Integer numF2 = (Integer) x30.F(i3, listY);
            if (numF2 != null) {
                f4 = Math.min(f4, ((f2 + listBuildLineRects.get(numF2.intValue()).start) / 2.0f) - (minGap / 2.0f));
            }
            // When the neighbours squeeze the bounds until they cross, the pill collapses to a 1px
            // span at the token midpoint; 10..20 gives 14.5..15.5.
            if (f4 <= f3) {
                f3 = (f + f2) / 2.0f;
                f4 = f3 + 0.5f;
                f3 -= 0.5f;
            }
            // Bounds are stored by the token's index in listBuildLineRects, not by its sorted
            // position, so the second loop reads them in list order.
            fArr[iIntValue] = f3;
            fArr2[iIntValue] = f4;
            i2 = i3;
        }
        Rect rect = layout.bounds;
        boolean z = layout.orientation == Orientation.VERTICAL;
        ArrayList arrayList = new ArrayList(z30.l(listBuildLineRects, 10));
        Iterator it2 = listBuildLineRects.iterator();
        while (it2.hasNext()) {
            int iM = i + 1;
            if (i < 0) {
                y30.k();
                throw null;
            }
            PlacedToken placedToken2 = (PlacedToken) it2.next();
            // An unrotated vertical line spans the bounds' width plus pillHeightPx on each side
            // and uses the computed range on y; a horizontal line swaps the axes. A rotated line
            // measures the range from the bounds' exact centre, takes thickness/2 plus
            // pillHeightPx across it, and passes the rotation and centre that distanceTo undoes.
            RoundRectSpec roundRectSpec = layout.rotation == 0.0f ? z ? new RoundRectSpec(overlayId, placedToken2.index, placedToken2.span, placedToken2.content, new RectF(rect.left - pillHeightPx, fArr[i], rect.right + pillHeightPx, fArr2[i])) : new RoundRectSpec(overlayId, placedToken2.index, placedToken2.span, placedToken2.content, new RectF(fArr[i], rect.top - pillHeightPx, fArr2[i], rect.bottom + pillHeightPx)) : new RoundRectSpec(overlayId, placedToken2.index, placedToken2.span, placedToken2.content, new RectF(rect.exactCenterX() + fArr[i], rect.exactCenterY() - ((layout.thickness / 2.0f) + pillHeightPx), rect.exactCenterX() + fArr2[i], rect.exactCenterY() + ((layout.thickness / 2.0f) + pillHeightPx)), layout.rotation, rect.exactCenterX(), rect.exactCenterY());
            i = iM;
            arrayList.add(roundRectSpec);
        }
        return arrayList;
    }
}
