/*
 * Groups text lines that sit side by side into merged lines. groupIntoLines collects each line's
 * bounds and hands them to groupRectIndices. That method first clusters rectangles into rows using
 * running averages of centre and height, then splits each row wherever a horizontal gap exceeds
 * the row's mean height. A group with one index reuses the original TextLine, and larger groups
 * are combined by mergeTextLines into one horizontal TextLine. Inputs that are mostly vertical are
 * returned untouched.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class LineGrouper {
    /**
     * Returns lists of indices into list, with every index in exactly one group; an empty input
     * gives the shared empty list.
     */
    public static List<List<Integer>> groupRectIndices(final ArrayList<Rect> list) {
        if (list.isEmpty()) {
            return (List) EmptyList2.INSTANCE;
        }
        // Orders indices by the two IndexMapper keys, the second breaking ties, so rows are built
        // in that order.
        final List sortedIndices = CollectionUtils.sortedWith(ListFactory.indicesOf(list), ComparatorUtil.compareBy(new IndexMapper(list, 1), new IndexMapper(list, 2)));
        final ArrayList lines = new ArrayList();
        // count, sumCenterY and sumHeight are running totals for the most recent row only, so a
        // rectangle never joins an earlier row.
        int count = 0;
        double sumCenterY = 0.0;
        double sumHeight = 0.0;
        for (final Number number : (List<Number>) sortedIndices) {
            final int intValue = number.intValue();
            final double centerY = list.get(intValue).centerY();
            final double height = list.get(intValue).height();
            if (!lines.isEmpty()) {
                final double averageHeight = sumHeight / count;
                final double distance = Math.abs(centerY - sumCenterY / count);
                // Example: a row averaging height 20 and centre 100 gives a tolerance of 10. A
                // rectangle with centre 106 and height 24 joins it, while centre 112 or height 31
                // starts a new row.
                final double tolerance = 0.5 * averageHeight;
                // joins the current line when both centre and height are close to its averages
                if (distance < tolerance && Math.abs(height - averageHeight) < tolerance) {
                    ((Collection<Integer>) CollectionUtils.last(lines)).add(intValue);
                    sumCenterY += centerY;
                    sumHeight += height;
                    ++count;
                    continue;
                }
            }
            lines.add(ListFactory.mutableListOf(new Integer[]{intValue}));
            count = 1;
            sumHeight = height;
            sumCenterY = centerY;
        }
        final ArrayList groups = new ArrayList();
        final Iterator iterator = lines.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            next.getClass();
            final Iterable line = (List) next;
            final ArrayList heights = new ArrayList(IterableSizes.sizeOrDefault(line, 10));
            for (final Number index : (Iterable<Number>) line) {
                heights.add(Integer.valueOf(list.get(index.intValue()).height()));
            }
            final int size = heights.size();
            int heightCount = 0;
            int k = 0;
            double heightSum = 0.0;
            while (k < size) {
                final Object height = heights.get(k);
                k++;
                heightSum += (double) ((Number) height).intValue();
                // throwCountOverflow is raised if the counter wraps negative.
                if (++heightCount < 0) {
                    ListFactory.throwCountOverflow();
                    throw null;
                }
            }
            // maxGap is the row's mean height; for example, heights 18, 20 and 22 give 20.
            final double maxGap = 1.0 * (heightCount == 0 ? Double.NaN : heightSum / heightCount);
            final List sortedByLeft = CollectionUtils.sortedWith(line, new RectComparator(list, 5));
            Collection current = ListFactory.mutableListOf(new Integer[]{(Integer) CollectionUtils.first(sortedByLeft)});
            final int sortedCount = sortedByLeft.size();
            // Each rectangle is compared only with its predecessor in RectComparator order. With
            // maxGap 20 and a previous right of 150, a left of 175 leaves a gap of 25 and starts a
            // new group, while a left of 165 stays. Overlaps give negative gaps and always join.
            for (int i = 1; i < sortedCount; ++i) {
                // a horizontal gap wider than the average height starts a new group
                if (list.get(((Number) sortedByLeft.get(i)).intValue()).left
                        - list.get(((Number) sortedByLeft.get(i - 1)).intValue()).right > maxGap) {
                    groups.add(current);
                    current = ListFactory.mutableListOf(new Integer[]{(Integer) sortedByLeft.get(i)});
                } else {
                    current.add(sortedByLeft.get(i));
                }
            }
            // The last open group of each row is added here, so every row yields at least one
            // group.
            groups.add(current);
        }
        return (List<List<Integer>>) groups;
    }

    /**
     * Returns the input list itself, not a copy, when it has at most one element or when vertical
     * lines are the majority. Otherwise it returns a new list with one TextLine per group.
     */
    public static List<TextLine> groupIntoLines(final ArrayList<TextLine> list, final boolean b) {
        if (list.size() <= 1) {
            return list;
        }
        int verticalCount;
        if (list.isEmpty()) {
            verticalCount = 0;
        } else {
            final int size = list.size();
            verticalCount = 0;
            int i = 0;
            while (i < size) {
                final TextLine textLine = list.get(i);
                i++;
                // Because of &&, the counter moves only for VERTICAL lines.
                if (textLine.orientation == Orientation.VERTICAL && ++verticalCount < 0) {
                    ListFactory.throwCountOverflow();
                    throw null;
                }
            }
        }
        // This is a strict majority: 3 vertical lines out of 5 skip grouping, but 2 out of 4 do
        // not.
        if (verticalCount * 2 > list.size()) {
            return list;
        }
        final ArrayList list2 = new ArrayList<Rect>(IterableSizes.sizeOrDefault(list, 10));
        for (final TextLine textLine : list) {
            list2.add(textLine.box.bounds);
        }
        final Iterable<List> rectIndices = groupRectIndices(list2);
        final ArrayList l = new ArrayList(IterableSizes.sizeOrDefault(rectIndices, 10));
        for (final List list4 : rectIndices) {
            TextLine textLine2;
            // A single-index group keeps the original TextLine object unchanged.
            if (list4.size() == 1) {
                textLine2 = list.get(((Number) list4.get(0)).intValue());
            } else {
                final ArrayList<TextLine> l2 = new ArrayList<>(IterableSizes.sizeOrDefault(list4, 10));
                final Iterator iterator3 = list4.iterator();
                while (iterator3.hasNext()) {
                    l2.add(list.get(((Number) iterator3.next()).intValue()));
                }
                textLine2 = mergeTextLines(l2, b, null);
            }
            l.add(textLine2);
        }
        return (List<TextLine>) l;
    }

    /**
     * With a groupCenter, each box is measured in the frame given by RectGeometry, and the merged
     * box is mapped back with the group's angle. Without one, raw bounds and angle 0 are used. An
     * empty list ends in throwNoSuchElement.
     */
    public static TextLine mergeTextLines(final ArrayList<TextLine> list, final boolean b, final GroupCenter groupCenter) {
        final ArrayList pairs = new ArrayList(IterableSizes.sizeOrDefault(list, 10));
        int offset = 0;
        for (final TextLine textLine : list) {
            Rect bounds;
            if (groupCenter == null) {
                bounds = textLine.box.bounds;
            } else {
                bounds = RectGeometry.toTransformedRect(textLine.box, groupCenter);
            }
            pairs.add(new LineRectPair(textLine, bounds));
        }
        Iterable sortedPairs;
        // b chooses between the two ComparatorFactory orderings, and the sorted order fixes the
        // text order, the character offsets and the rectangle list.
        if (b) {
            sortedPairs = CollectionUtils.sortedWith(pairs, new ComparatorFactory(28));
        } else {
            sortedPairs = CollectionUtils.sortedWith(pairs, new ComparatorFactory(27));
        }
        final ArrayList<TextLine> lines = new ArrayList<>(IterableSizes.sizeOrDefault(sortedPairs, 10));
        for (final LineRectPair pair : (Iterable<LineRectPair>) sortedPairs) {
            lines.add((TextLine) pair.first);
        }
        // Lines are joined with single spaces, which the character offset arithmetic below relies
        // on.
        final String text = CollectionUtils.joinToString(lines, " ", null, null, new TextMapper(26), 30);
        final ArrayList<Rect> rects = new ArrayList<>(IterableSizes.sizeOrDefault(sortedPairs, 10));
        for (final LineRectPair pair : (Iterable<LineRectPair>) sortedPairs) {
            rects.add((Rect) pair.second);
        }
        // The four passes take min left, min top, max right and max bottom; for example,
        // (10,5,50,25) and (60,8,120,30) give (10,5,120,30).
        final Iterator<Rect> iterator = rects.iterator();
        if (iterator.hasNext()) {
            int left = iterator.next().left;
            while (iterator.hasNext()) {
                final int left2 = iterator.next().left;
                if (left > left2) {
                    left = left2;
                }
            }
            final Iterator<Rect> iterator2 = rects.iterator();
            if (iterator2.hasNext()) {
                int top = iterator2.next().top;
                while (iterator2.hasNext()) {
                    final int top2 = iterator2.next().top;
                    if (top > top2) {
                        top = top2;
                    }
                }
                final Iterator<Rect> iterator3 = rects.iterator();
                if (iterator3.hasNext()) {
                    int right = iterator3.next().right;
                    while (iterator3.hasNext()) {
                        final int right2 = iterator3.next().right;
                        if (right < right2) {
                            right = right2;
                        }
                    }
                    final Iterator<Rect> iterator4 = rects.iterator();
                    if (iterator4.hasNext()) {
                        int bottom = iterator4.next().bottom;
                        while (iterator4.hasNext()) {
                            final int bottom2 = iterator4.next().bottom;
                            if (bottom < bottom2) {
                                bottom = bottom2;
                            }
                        }
                        final Rect rect = new Rect(left, top, right, bottom);
                        OcrBox ocrBox;
                        if (groupCenter == null) {
                            ocrBox = new OcrBox(rect, (float) rect.width(), (float) rect.height(), 0.0f, false);
                        } else {
                            final Rect transformedBounds = RectGeometry.transformedBounds(rect, groupCenter);
                            // Width and height come from the untransformed union, while the bounds
                            // are mapped by transformedBounds.
                            ocrBox = new OcrBox(transformedBounds, (float) rect.width(), (float) rect.height(), groupCenter.angle, false);
                        }
                        final ArrayList scores = new ArrayList(IterableSizes.sizeOrDefault(lines, 10));
                        for (final TextLine textLine2 : lines) {
                            scores.add(Float.valueOf(textLine2.score));
                        }
                        // Negative scores count as missing: 0.9, -1 and 0.7 average to 0.8, and if
                        // every score is negative the result is -1.
                        final ArrayList validScores = new ArrayList();
                        for (final Object score : scores) {
                            if (((Number) score).floatValue() >= 0.0f) {
                                validScores.add(score);
                            }
                        }
                        float averageScore;
                        if (validScores.isEmpty()) {
                            averageScore = -1.0f;
                        } else {
                            averageScore = (float) CollectionUtils.average(validScores);
                        }
                        final ArrayList chars = new ArrayList();
                        for (final TextLine textLine3 : lines) {
                            final Iterator spanIterator = textLine3.spans.iterator();
                            while (spanIterator.hasNext()) {
                                for (final CharBox charBox : (List<CharBox>) ((TextSpan) spanIterator.next()).chars) {
                                    // Shifts each start by all earlier lines' text plus one
                                    // separator each; with lines "ab" and "cde", the characters of
                                    // "cde" move by 3.
                                    chars.add(CharBox.copyWithStart(charBox, charBox.start + offset));
                                }
                            }
                            // account for the joining space
                            offset += textLine3.text.length() + 1;
                        }
                        final Orientation orientation = Orientation.HORIZONTAL;
                        // The merged line carries exactly one span, holding the joined text, the
                        // box and all shifted characters.
                        final List spans = ListFactory.listOf(new TextSpan(text, ocrBox, orientation, null, chars, 0.0f, 104, 0));
                        return new TextLine(text, ocrBox, orientation, averageScore, spans);
                    }
                    ErrorThrowers.throwNoSuchElement();
                    return null;
                }
                ErrorThrowers.throwNoSuchElement();
                return null;
            }
            ErrorThrowers.throwNoSuchElement();
            return null;
        }
        ErrorThrowers.throwNoSuchElement();
        return null;
    }
}
