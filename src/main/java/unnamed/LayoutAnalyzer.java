/*
 * Turns recognized text lines into ordered layout groups, each with text, bounds, angle,
 * orientation and alignment. groupLines first handles angled lines. Lines with a certain angle are
 * clustered by rotation. Each non-zero cluster, plus any overlapping lines whose angle is
 * uncertain, is mapped into an upright frame and handed to LineClusterer, and whatever it cannot
 * place joins the upright lines for a final clustering pass. Each resulting block is ordered into
 * bands, its words are joined, its bounds and alignment are measured through detectAlignment, and
 * the groups are sorted into rows. The other helpers test whether two boxes belong together, with
 * areNeighbors building on sizeBlockReason, overlapsSignificantly, sizesComparable and
 * overlapThreshold.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Groups recognized text lines into layout groups, handling rotated text
 * clusters separately from upright text.
 */
public final class LayoutAnalyzer {

    /**
     * Characters that, as the first non-whitespace character of a word, move that word's measured
     * start to the right during alignment detection in groupLines. The elements are Character
     * objects, so autoboxed charAt results match them; String elements would never match.
     */
    public static final Set openingPunctuation;

    static {
        SetUtils.setOf(new Character[]{
            '\u3002', '\uff0e', '\uff01', '\uff1f', '.', '!', '?', '\u300d', '\u300f', '\uff09', '\u3011',
            '\u3015', '\u300b', '\u3009', '\ufe42', '\ufe44', '\u201d', '\u2019', ')', '\u061f', '\u06d4'
        });
        SetUtils.setOf(new Character[]{
            '\u3001', '\uff0c', ',', ';', '\uff1b', '\u30fb', '\u2025', '\u2026', '\u2014', '\u2015', '-',
            '\u060c', '\u061b'
        });
        SetUtils.setOf(new Character[]{
            '\u300c', '\u300e', '\uff08', '\u3010', '\u3014', '\u300a', '\u3008', '\ufe41', '\ufe43', '(',
            '\u201c', '\u2018'
        });
        SetUtils.setOf(new Character[]{
            '\u300d', '\u300f', '\uff09', '\u3011', '\u3015', '\u300b', '\u3009', '\ufe42', '\ufe44', ')',
            '\u201d', '\u2019'
        });
        openingPunctuation = SetUtils.setOf(new Character[]{
            '\u300c', '\u300e', '\uff08', '\u3010', '\u3014', '\u300a', '\u3008', '(', '[', '{', '\u30fb',
            '\u00b7', '\u201c', '\u2018', '"', '\'', ','
        });
    }

    /**
     * Tells whether c belongs to the script of the language tag, using half-open code point ranges
     * [low, high) for a fixed set of tags. Other tags fall back to the registered profile's
     * matcher. Tags with no profile accept any non-ASCII character, so for such a tag 'é' counts
     * and 'e' does not. groupLines uses this to decide whether a lone rotated line is kept as its
     * own group.
     */
    /** Tells whether c belongs to a script, by the profile's own matcher. */
    public static boolean isScriptChar(char c, kotlin.jvm.functions.Function1 scriptChars) {
        return (Boolean) scriptChars.invoke(c);
    }

    public static boolean isScriptChar(char c, String lang) {
        switch (lang) {
            // Includes both ranges used for "zh" and "zh-TW" plus three more, so every character
            // accepted for those tags is also accepted for "ja".
            case "ja": return (c >= 0x3040 && c < 0x30A0) || (c >= 0x30A0 && c < 0x3100) || (c >= 0x4E00 && c < 0xA000) || (c >= 0x3400 && c < 0x4DC0) || (c >= 0xFF65 && c < 0xFFA0);
            case "zh": case "zh-TW": return (c >= 0x4E00 && c < 0xA000) || (c >= 0x3400 && c < 0x4DC0);
            case "ko": return (c >= 0xAC00 && c < 0xD7B0) || (c >= 0x1100 && c < 0x1200) || (c >= 0x3130 && c < 0x3190);
            case "ru": case "uk": case "bg": return c >= 0x0400 && c < 0x0500;
            case "th": return c >= 0x0E00 && c < 0x0E80;
            case "hi": case "mr": case "ne": return c >= 0x0900 && c < 0x0980;
            default: {
                ScriptInfo profile = LanguageProfiles.findByTag(lang);
                if (profile != null) return (Boolean) profile.scriptChars.invoke(c);
                else return c > 0x7F; // Fallback: any non-ASCII char implies a script language
            }
        }
    }

    /**
     * Builds the ordered layout groups for one set of OCR lines; scale and language feed
     * TextLayoutParams, and language also feeds the script test. Returns the shared empty list for
     * no input. Otherwise it returns a new list from which blocks with no lines or blank text are
     * dropped.
     */
    public static List groupLines(float scale, String language, List lines) {
        List emptyList = EmptyItems.INSTANCE;
        // Returning early means no later stage has to handle an empty input; emptyList is reused
        // wherever a stage has nothing to add.
        if (lines.isEmpty()) {
            return emptyList;
        }
        ScriptInfo profile = LanguageProfiles.findByTag(language);
        // With no profile for the tag, text is treated as left-to-right and as using spaces
        // between words.
        boolean rtl = (profile != null ? profile.direction : null) == TextDirection.RTL;
        boolean noSpaces = profile != null && !profile.usesSpaces;
        TextLayoutParams params = new TextLayoutParams(language, scale, rtl, !noSpaces);
        // One clusterer instance serves every rotated cluster and the final upright pass.
        LineClusterer clusterer = new LineClusterer();
        Iterable blocks;
        // Labeled blocks pick the path. Breaking out of unrotated falls through to a single
        // clustering of all lines when none has an angle. Breaking out of angled skips that step
        // once the rotation-aware path has set blocks.
        angled: {
            unrotated: {
                if (!lines.isEmpty()) {
                    Iterator lineIt = lines.iterator();
                    // Scans for the first line whose box has an angle; reaching the end without
                    // one leaves for the plain path.
                    do {
                        if (!lineIt.hasNext()) {
                            break unrotated;
                        }
                    } while (!((TextLine) lineIt.next()).box.hasAngle());

                    // Lines with an underdetermined angle take no part in rotation clustering;
                    // they can only join a cluster later by overlapping its boxes.
                    ArrayList uncertainLines = new ArrayList<>();
                    for (Object line : lines) {
                        if (((TextLine) line).box.angleUnderdetermined) {
                            uncertainLines.add(line);
                        }
                    }
                    ArrayList certainLines = new ArrayList<>();
                    for (Object line : lines) {
                        if (!((TextLine) line).box.angleUnderdetermined) {
                            certainLines.add(line);
                        }
                    }
                    // angles, widths and heights are parallel lists over certainLines, so the
                    // cluster indices returned by clusterRotations index certainLines directly.
                    ArrayList angles = new ArrayList<>(CollectionSizes.sizeOrDefault(certainLines, 10));
                    for (Object line : certainLines) {
                        angles.add(Float.valueOf(((TextLine) line).box.angleDeg));
                    }
                    ArrayList widths = new ArrayList<>(CollectionSizes.sizeOrDefault(certainLines, 10));
                    for (Object line : certainLines) {
                        widths.add(Float.valueOf(((TextLine) line).box.orientedWidth));
                    }
                    ArrayList heights = new ArrayList<>(CollectionSizes.sizeOrDefault(certainLines, 10));
                    for (Object line : certainLines) {
                        heights.add(Float.valueOf(((TextLine) line).box.orientedHeight));
                    }
                    // Each returned cluster carries an angle and the indices of its members; a
                    // cluster with angle 0 is treated as upright.
                    List clusters = RotationGeometry.clusterRotations(angles, widths, heights, 4.0F);
                    // Identity-based, so membership depends on the object and not on equals. It
                    // holds the uncertain lines already placed in a rotated group, so each such
                    // line joins at most one cluster's groups and is kept out of the upright pass.
                    Set consumed = Collections.newSetFromMap(new IdentityHashMap<>());
                    // Collects lines a cluster could not place; they go to the upright pass unless
                    // they are consumed.
                    ArrayList leftovers = new ArrayList<>();
                    ArrayList groups = new ArrayList<>();
                    clusterLoop:
                    for (RotationCluster cluster : (List<RotationCluster>) clusters) {
                        // Lines of upright clusters are added to remaining after this loop.
                        if (cluster.angle == 0.0F) {
                            continue;
                        }
                        Iterable indices = cluster.indices;
                        ArrayList clusterLines = new ArrayList<>(CollectionSizes.sizeOrDefault(indices, 10));
                        for (Number index : (Iterable<Number>) indices) {
                            clusterLines.add((TextLine) certainLines.get(index.intValue()));
                        }
                        // Assumes the cluster has at least one member. The union of all member
                        // bounds gives a center that, with the cluster angle, is the pivot for the
                        // frame change.
                        Rect clusterRect = new Rect(((TextLine) clusterLines.get(0)).box.bounds);
                        for (TextLine line : (List<TextLine>) ListOps.drop(1, clusterLines)) {
                            clusterRect.union(line.box.bounds);
                        }
                        GroupCenter center = new GroupCenter(cluster.angle, clusterRect.centerX(), clusterRect.centerY());
                        ArrayList clusterBoxes = new ArrayList<>(CollectionSizes.sizeOrDefault(clusterLines, 10));
                        for (Object line : clusterLines) {
                            clusterBoxes.add(((TextLine) line).box);
                        }
                        // Uncertain lines not consumed by an earlier cluster join this one when
                        // RotationGeometry.overlapsAny reports an overlap with any member box
                        // around this pivot.
                        ArrayList nearbyLines = new ArrayList<>();
                        for (Object o : uncertainLines) {
                            TextLine line = (TextLine) o;
                            if (!consumed.contains(line) && RotationGeometry.overlapsAny(line.box, center, clusterBoxes)) {
                                nearbyLines.add(o);
                            }
                        }
                        // A lone rotated line stays its own group if it contains script characters.
                        if (clusterLines.size() == 1 && nearbyLines.isEmpty()) {
                            String text = ((TextLine) clusterLines.get(0)).text;
                            for (int k = 0; k < text.length(); k++) {
                                if (isScriptChar(text.charAt(k), language)) {
                                    groups.add(new Group(clusterLines, null, null, 14));
                                    continue clusterLoop;
                                }
                            }
                            // A lone line without script characters is handed to the final upright
                            // pass through leftovers.
                            leftovers.add(clusterLines.get(0));
                            continue;
                        }
                        // Member lines come first and nearby uncertain lines after; transformed
                        // keeps that order, which lets originals pair copies and sources by index.
                        ArrayList combined = ListOps.plus(clusterLines, nearbyLines);
                        ArrayList transformed = new ArrayList<>(CollectionSizes.sizeOrDefault(combined, 10));
                        for (Object o : combined) {
                            TextLine line = (TextLine) o;
                            // Each line is re-expressed in the cluster's upright frame and given a
                            // box with angle 0 and a false underdetermined flag, so the clusterer
                            // treats rotated text like ordinary upright text.
                            Rect rotated = RotationGeometry.toTransformedRect(line.box, center);
                            float width = rotated.width();
                            float height = rotated.height();
                            transformed.add(TextLine.copy(line, null, new OcrBox(rotated, width, height, 0.0F, false), null, 125));
                        }
                        // Maps each transformed copy back to its source line by identity. Blocks
                        // are translated back through this map, so the clusterer must return the
                        // same instances it was given.
                        IdentityHashMap originals = new IdentityHashMap<>();
                        int transformedCount = transformed.size();
                        for (int k = 0; k < transformedCount; k++) {
                            originals.put(transformed.get(k), combined.get(k));
                        }
                        // The transformed copies are clustered with the same layout parameters as
                        // upright text.
                        List clusterBlocks = clusterer.buildTextBlocks(transformed, params);
                        ClusterResult result;
                        resolved: {
                            // Before the blocks are trusted, every line in them must be one of the
                            // transformed copies; the first unknown instance triggers the
                            // fallback.
                            if (!clusterBlocks.isEmpty()) {
                                Iterator blockIt = clusterBlocks.iterator();
                                blockScan:
                                while (blockIt.hasNext()) {
                                    List blockLines = ((Group) blockIt.next()).lines;
                                    if (blockLines.isEmpty()) {
                                        continue;
                                    }
                                    Iterator blockLineIt = blockLines.iterator();
                                    do {
                                        if (!blockLineIt.hasNext()) {
                                            continue blockScan;
                                        }
                                    } while (originals.containsKey((TextLine) blockLineIt.next()));
                                    Log.w("LayoutAnalyzer",
                                            "angle-cluster fallback: " + LineClusterer.class.getSimpleName()
                                            + " returned unknown region instances");
                                    // Fallback: every member line becomes its own single-line
                                    // group, no uncertain line is consumed and nothing is
                                    // rejected, so the nearby uncertain lines reach the upright
                                    // pass.
                                    ArrayList fallback = new ArrayList<>(CollectionSizes.sizeOrDefault(clusterLines, 10));
                                    for (Object o : clusterLines) {
                                        fallback.add(new Group(ListBuilders.listOf((TextLine) o), null, null, 14));
                                    }
                                    result = new ClusterResult(fallback, emptyList, emptyList, 20);
                                    break resolved;
                                }
                            }
                            ArrayList resolvedGroups = new ArrayList<>();
                            ArrayList usedUncertain = new ArrayList<>();
                            ArrayList rejected = new ArrayList<>();
                            // Records every source line that landed in some block; used afterwards
                            // to find certain lines the clusterer left out.
                            Set assigned = Collections.newSetFromMap(new IdentityHashMap<>());
                            for (Group block : (List<Group>) clusterBlocks) {
                                Iterable blockLines = block.lines;
                                Integer right = block.rightBound;
                                Integer left = block.leftBound;
                                ArrayList originalLines = new ArrayList<>(CollectionSizes.sizeOrDefault(blockLines, 10));
                                for (TextLine line : (Iterable<TextLine>) blockLines) {
                                    // Every key is present, because any unknown line would have
                                    // triggered the fallback above.
                                    originalLines.add((TextLine) MapLookups.getValue(originals, line));
                                }
                                assigned.addAll(originalLines);
                                int angledCount = 0;
                                for (Object o : originalLines) {
                                    // Counts lines whose box has an angle, failing if the count
                                    // overflows.
                                    if (((TextLine) o).box.hasAngle() && ++angledCount < 0) {
                                        ListBuilders.throwCountOverflow();
                                        throw null;
                                    }
                                }
                                // A block with no angled line is not treated as rotated text; its
                                // lines return to the upright pass through leftovers.
                                if (angledCount == 0) {
                                    rejected.addAll(originalLines);
                                } else if (originalLines.size() == 1 && left == null && right == null) {
                                    resolvedGroups.add(new Group(originalLines, null, null, 14));
                                } else {
                                    // Otherwise the group keeps the pivot and the left/right
                                    // bounds, which are in the upright frame. Its uncertain lines
                                    // are marked used, so later clusters and the upright pass skip
                                    // them.
                                    resolvedGroups.add(new Group(originalLines, left, right, center));
                                    for (Object o : originalLines) {
                                        TextLine line = (TextLine) o;
                                        if (line.box.angleUnderdetermined) {
                                            usedUncertain.add(line);
                                        }
                                    }
                                }
                            }
                            // Certain lines that the clusterer put in no block also return to the
                            // upright pass. Unplaced uncertain lines need no entry here, because
                            // every unconsumed uncertain line is added to remaining anyway.
                            ArrayList unassigned = new ArrayList<>();
                            for (Object o : combined) {
                                TextLine line = (TextLine) o;
                                if (!assigned.contains(line) && !line.box.angleUnderdetermined) {
                                    unassigned.add(o);
                                }
                            }
                            rejected.addAll(unassigned);
                            result = new ClusterResult(resolvedGroups, usedUncertain, rejected, 20);
                        }
                        // Merges this cluster's outcome into the shared state that later clusters
                        // and the upright pass read.
                        groups.addAll((ArrayList) result.groups);
                        consumed.addAll((List) result.usedLines);
                        leftovers.addAll((List) result.leftovers);
                    }
                    // Lines for the upright pass are unconsumed leftovers, all members of angle-0
                    // clusters and every uncertain line no cluster used. The identity set drops
                    // duplicates, such as a line rejected by two clusters.
                    Set remaining = Collections.newSetFromMap(new IdentityHashMap<>());
                    for (Object o : leftovers) {
                        TextLine line = (TextLine) o;
                        if (!consumed.contains(line)) {
                            remaining.add(line);
                        }
                    }
                    for (RotationCluster cluster : (List<RotationCluster>) clusters) {
                        if (cluster.angle == 0.0F) {
                            for (Number index : (Iterable<Number>) cluster.indices) {
                                remaining.add(certainLines.get(index.intValue()));
                            }
                        }
                    }
                    for (Object o : uncertainLines) {
                        TextLine line = (TextLine) o;
                        if (!consumed.contains(line)) {
                            remaining.add(line);
                        }
                    }
                    // Filtering the original input keeps the upright pass's lines in input order
                    // rather than in collection order.
                    ArrayList remainingLines = new ArrayList<>();
                    for (Object o : lines) {
                        if (remaining.contains((TextLine) o)) {
                            remainingLines.add(o);
                        }
                    }
                    List remainingBlocks;
                    if (remainingLines.isEmpty()) {
                        remainingBlocks = emptyList;
                    } else {
                        remainingBlocks = clusterer.buildTextBlocks(remainingLines, params);
                    }
                    // Upright blocks come first and rotated groups after; the row sort at the end
                    // fixes the final order when there is more than one group.
                    blocks = ListOps.plus(remainingBlocks, groups);
                    break angled;
                }
            }
            // No line has an angle, so all lines go through one clustering pass.
            blocks = clusterer.buildTextBlocks(lines, params);
        }

        // Words are joined with a space unless the language profile says the script does not use
        // spaces.
        String separator = params.useSpace ? " " : "";
        ArrayList layoutGroups = new ArrayList<>();
        Orientation vertical = Orientation.VERTICAL;
        Iterator blockIt = blocks.iterator();
        while (blockIt.hasNext()) {
            Group block = (Group) blockIt.next();
            List blockLines = block.lines;
            Integer right = block.rightBound;
            Integer left = block.leftBound;
            LayoutGroup layoutGroup;
            if (!blockLines.isEmpty()) {
                // Majority vote on orientation: the block is vertical only when strictly more than
                // half of its lines are vertical. So 2 vertical lines of 3 give vertical, while 1
                // of 2 gives horizontal.
                int verticalCount = 0;
                for (Object o : blockLines) {
                    if (((TextLine) o).orientation == vertical && ++verticalCount < 0) {
                        ListBuilders.throwCountOverflow();
                        throw null;
                    }
                }
                Orientation orientation;
                if (verticalCount > blockLines.size() / 2) {
                    orientation = vertical;
                } else {
                    orientation = Orientation.HORIZONTAL;
                }
                // A pivot marks a rotated group. Its line boxes are measured in the upright frame,
                // so band building and bounds use unrotated coordinates.
                GroupCenter center = block.center;
                ArrayList rects = new ArrayList<>(CollectionSizes.sizeOrDefault(blockLines, 10));
                if (center != null) {
                    for (Object o : blockLines) {
                        rects.add(RotationGeometry.toTransformedRect(((TextLine) o).box, center));
                    }
                } else {
                    for (Object o : blockLines) {
                        rects.add(((TextLine) o).box.bounds);
                    }
                }
                boolean isVertical = orientation == vertical;
                // Split the lines into bands (columns or rows) of sufficiently overlapping extents.
                List bands;
                if (rects.isEmpty()) {
                    bands = emptyList;
                } else {
                    // The sweep below only merges a line into the most recent band, so this
                    // pre-sort decides which lines can share a band.
                    List order = isVertical
                            ? ListOps.sortedWith(ListBuilders.indices(rects), new RectComparator(rects, 4))
                            : ListOps.sortedWith(ListBuilders.indices(rects), new RectComparator(rects, 3));
                    ArrayList newBands = new ArrayList<>();
                    bands = newBands;
                    int bandStart = 0;
                    int bandEnd = 0;
                    for (Number number : (List<Number>) order) {
                        int index = number.intValue();
                        Rect rect = (Rect) rects.get(index);
                        // For vertical text the bands are columns compared on horizontal extent;
                        // otherwise they are rows compared on vertical extent.
                        int start = isVertical ? rect.left : rect.top;
                        int end = isVertical ? rect.right : rect.bottom;
                        if (!newBands.isEmpty()) {
                            int overlap = Math.min(bandEnd, end) - Math.max(bandStart, start);
                            int minExtent = Math.min(bandEnd - bandStart, end - start);
                            if (minExtent > 0 && overlap >= minExtent * 0.5F) {
                                ((Collection) ListOps.last(bands)).add(index);
                                bandStart = Math.min(bandStart, start);
                                bandEnd = Math.max(bandEnd, end);
                                continue;
                            }
                        }
                        newBands.add(ListBuilders.mutableListOf(new Integer[]{Integer.valueOf(index)}));
                        bandEnd = end;
                        bandStart = start;
                    }
                }
                // Lines are sorted within each band and the bands are concatenated in order, which
                // gives the reading order of the lines.
                ArrayList orderedIndices = new ArrayList<>();
                for (Object band : bands) {
                    CollectionAdditions.addAll(orderedIndices, ListOps.sortedWith((List) band,
                            isVertical ? new RectComparator(rects, 1) : new RectComparator(rects, 2)));
                }
                ArrayList orderedLines = new ArrayList<>(CollectionSizes.sizeOrDefault(orderedIndices, 10));
                for (Object o : orderedIndices) {
                    orderedLines.add((TextLine) blockLines.get(((Number) o).intValue()));
                }
                ArrayList lineWords = new ArrayList<>();
                for (Object o : orderedLines) {
                    CollectionAdditions.addAll(lineWords, ((TextLine) o).words);
                }
                // The returned word list, not lineWords, drives the alignment and is stored in the
                // group.
                BuiltText built = LineTextBuilder.build(separator, lineWords);
                String text = built.text;
                ArrayList words = built.words;
                if (!StringChecks.isBlank(text)) {
                    Set opening = LayoutAnalyzer.openingPunctuation;
                    if (center != null) {
                        // rects is non-empty here, because it holds one rect per line of a
                        // non-empty block.
                        Rect union = new Rect((Rect) rects.get(0));
                        for (Rect rect : (List<Rect>) ListOps.drop(1, rects)) {
                            union.union(rect);
                        }
                        // Bounds from the clusterer replace the union's horizontal edges; both are
                        // in the upright frame.
                        int groupLeft = left != null ? left.intValue() : union.left;
                        int top = union.top;
                        int groupRight = right != null ? right.intValue() : union.right;
                        int bottom = union.bottom;
                        Rect groupRect = new Rect(groupLeft, top, groupRight, bottom);
                        ArrayList wordRects = new ArrayList<>(CollectionSizes.sizeOrDefault(words, 10));
                        for (Object o : words) {
                            wordRects.add(RotationGeometry.toTransformedRect(((TextWord) o).box, center));
                        }
                        // Starts come from each word's upright-frame rect; a word made only of
                        // whitespace keeps its left edge.
                        ArrayList wordStarts = new ArrayList<>(CollectionSizes.sizeOrDefault(words, 10));
                        for (Object o : words) {
                            TextWord word = (TextWord) o;
                            Rect wordRect = RotationGeometry.toTransformedRect(word.box, center);
                            String wordText = word.text;
                            int length = wordText.length();
                            int firstIndex = 0;
                            while (true) {
                                if (firstIndex >= length) {
                                    firstIndex = -1;
                                    break;
                                }
                                if (!CharChecks.isWhitespace(wordText.charAt(firstIndex))) {
                                    break;
                                }
                                firstIndex++;
                            }
                            // A leading opening bracket shifts the visual start by about one character.
                            int start;
                            if (firstIndex < 0) {
                                start = wordRect.left;
                            } else {
                                boolean opens = opening.contains(wordText.charAt(firstIndex));
                                int wordLeft = wordRect.left;
                                start = opens ? wordRect.height() + wordLeft : wordLeft;
                            }
                            wordStarts.add(Integer.valueOf(start));
                        }
                        Alignment alignment = detectAlignment(wordRects, wordStarts);
                        // The bounds are mapped back to screen coordinates, while the stored width
                        // and height stay those of the upright-frame rectangle.
                        Rect screenRect = RotationGeometry.toScreenRect(groupRect, center);
                        float angle = center.angle;
                        float width = groupRect.width();
                        float height = groupRect.height();
                        layoutGroup = new LayoutGroup(angle, width, height, alignment, orientation, screenRect, screenRect, text, words);
                    } else {
                        // Upright block: the edges are the minimum left and top and the maximum
                        // right and bottom over the line boxes, with clusterer bounds overriding
                        // left and right. The empty-iterator branches cannot run, since rects has
                        // one entry per line of a non-empty block.
                        int groupLeft;
                        if (left != null) {
                            groupLeft = left;
                        } else {
                            Iterator rectIt = rects.iterator();
                            if (!rectIt.hasNext()) {
                                Failures.noSuchElement();
                                return null;
                            }
                            groupLeft = ((Rect) rectIt.next()).left;
                            while (rectIt.hasNext()) {
                                int rectLeft = ((Rect) rectIt.next()).left;
                                if (groupLeft > rectLeft) {
                                    groupLeft = rectLeft;
                                }
                            }
                        }
                        int groupRight;
                        if (right != null) {
                            groupRight = right;
                        } else {
                            Iterator rectIt = rects.iterator();
                            if (!rectIt.hasNext()) {
                                Failures.noSuchElement();
                                return null;
                            }
                            groupRight = ((Rect) rectIt.next()).right;
                            while (rectIt.hasNext()) {
                                int rectRight = ((Rect) rectIt.next()).right;
                                if (groupRight < rectRight) {
                                    groupRight = rectRight;
                                }
                            }
                        }
                        Iterator topIt = rects.iterator();
                        if (!topIt.hasNext()) {
                            Failures.noSuchElement();
                            return null;
                        }
                        int top = ((Rect) topIt.next()).top;
                        while (topIt.hasNext()) {
                            int rectTop = ((Rect) topIt.next()).top;
                            if (top > rectTop) {
                                top = rectTop;
                            }
                        }
                        Iterator bottomIt = rects.iterator();
                        if (!bottomIt.hasNext()) {
                            Failures.noSuchElement();
                            return null;
                        }
                        int bottom = ((Rect) bottomIt.next()).bottom;
                        while (bottomIt.hasNext()) {
                            int rectBottom = ((Rect) bottomIt.next()).bottom;
                            if (bottom < rectBottom) {
                                bottom = rectBottom;
                            }
                        }
                        Rect groupRect = new Rect(groupLeft, top, groupRight, bottom);
                        Alignment alignment;
                        // Vertical upright blocks are reported as left-aligned without measuring
                        // their words.
                        if (orientation == vertical) {
                            alignment = Alignment.LEFT;
                        } else {
                            ArrayList wordRects = new ArrayList<>(CollectionSizes.sizeOrDefault(words, 10));
                            for (Object o : words) {
                                wordRects.add(((TextWord) o).box.bounds);
                            }
                            ArrayList wordStarts = new ArrayList<>(CollectionSizes.sizeOrDefault(words, 10));
                            for (Object o : words) {
                                TextWord word = (TextWord) o;
                                Rect wordRect = word.box.bounds;
                                String wordText = word.text;
                                int length = wordText.length();
                                int firstIndex = 0;
                                while (true) {
                                    if (firstIndex >= length) {
                                        firstIndex = -1;
                                        break;
                                    }
                                    if (!CharChecks.isWhitespace(wordText.charAt(firstIndex))) {
                                        break;
                                    }
                                    firstIndex++;
                                }
                                int start;
                                if (firstIndex < 0) {
                                    start = wordRect.left;
                                } else if (opening.contains(wordText.charAt(firstIndex))) {
                                    // Start after the opening bracket's own box when it is known.
                                    TextSymbol symbol = null;
                                    // Looks for the symbol whose index equals the position of the
                                    // opening character and uses its right edge as the start.
                                    // Without that symbol or its box, the start falls back to left
                                    // plus height, as in the rotated path.
                                    for (Object s : word.symbols) {
                                        if (((TextSymbol) s).index == firstIndex) {
                                            symbol = (TextSymbol) s;
                                            break;
                                        }
                                    }
                                    if (symbol != null) {
                                        Rect symbolRect = symbol.box.bounds;
                                        if (symbolRect != null) {
                                            start = symbolRect.right;
                                        } else {
                                            start = wordRect.left + wordRect.height();
                                        }
                                    } else {
                                        start = wordRect.left + wordRect.height();
                                    }
                                } else {
                                    start = wordRect.left;
                                }
                                wordStarts.add(Integer.valueOf(start));
                            }
                            alignment = detectAlignment(wordRects, wordStarts);
                        }
                        TextLine single;
                        OcrBox box;
                        // Only a block with no clusterer bounds and exactly one line whose box has
                        // an angle keeps that angle and oriented size. Every other upright group
                        // reports angle 0 with zero width and height.
                        if (left != null || right != null || (single = (TextLine) ListOps.singleOrNull(blockLines)) == null
                                || (box = single.box) == null || !box.hasAngle()) {
                            box = null;
                        }
                        float angle = box != null ? box.angleDeg : 0.0F;
                        float width = box != null ? box.orientedWidth : 0.0F;
                        float height = box != null ? box.orientedHeight : 0.0F;
                        layoutGroup = new LayoutGroup(angle, width, height, alignment, orientation, groupRect, groupRect, text, words);
                    }
                } else {
                    layoutGroup = null;
                }
            } else {
                layoutGroup = null;
            }
            if (layoutGroup != null) {
                layoutGroups.add(layoutGroup);
            }
        }
        // Zero or one group needs no row ordering.
        if (layoutGroups.size() <= 1) {
            return layoutGroups;
        }
        // Collect groups into rows whose tops are within half a group height of each other.
        List sorted = ListOps.sortedWith(layoutGroups, new GroupComparator(24));
        ArrayList rows = new ArrayList<>();
        for (LayoutGroup group : (List<LayoutGroup>) sorted) {
            List lastRow = (List) ListOps.lastOrNull(rows);
            LayoutGroup previous;
            if (lastRow != null) {
                previous = (LayoutGroup) ListOps.first(lastRow);
            } else {
                previous = null;
            }
            if (previous != null) {
                Rect previousBounds = previous.bounds;
                Rect bounds = group.bounds;
                // Each group is compared only with the first group of the current row. Example: a
                // row starting at top 100 with height 40 takes a group at top 115 with height 30,
                // since 115 <= 100 + 30/2; a group at top 116 opens a new row.
                if (bounds.top <= Math.min(bounds.height(), previousBounds.height()) / 2 + previousBounds.top) {
                    lastRow.add(group);
                    continue;
                }
            }
            rows.add(ListBuilders.mutableListOf(new LayoutGroup[]{group}));
        }
        ArrayList result = new ArrayList<>();
        for (Object o : rows) {
            List row = (List) o;
            boolean anyVertical = false;
            for (Object member : row) {
                if (((LayoutGroup) member).orientation == vertical) {
                    anyVertical = true;
                    break;
                }
            }
            // Rows use one comparator for left-to-right text with no vertical group, and another
            // when the language is right-to-left or any group in the row is vertical.
            List ordered;
            if (!params.rtl && !anyVertical) {
                ordered = ListOps.sortedWith(row, new GroupComparator(25));
            } else {
                ordered = ListOps.sortedWith(row, new GroupComparator(26));
            }
            CollectionAdditions.addAll(result, ordered);
        }
        return result;
    }

    /**
     * Returns CENTER when word starts vary widely but word centers line up, LEFT otherwise.
     */
    public static Alignment detectAlignment(ArrayList rects, ArrayList starts) {
        // Fewer than two words cannot show an alignment. starts is expected to hold one entry per
        // rect.
        if (rects.size() < 2) {
            return Alignment.LEFT;
        }
        Iterator rectIt = rects.iterator();
        if (rectIt.hasNext()) {
            int maxHeight = ((Rect) rectIt.next()).height();
            while (rectIt.hasNext()) {
                int height = ((Rect) rectIt.next()).height();
                if (maxHeight < height) {
                    maxHeight = height;
                }
            }
            if (maxHeight <= 0) {
                return Alignment.LEFT;
            }
            // The tolerance is half the tallest word, truncated. Example: a tallest height of 20
            // gives 10. Starts 0 and 40 spread 40, so the starts do not decide. Centers 50 and 55
            // spread 5, so CENTER is returned.
            int tolerance = (int) (maxHeight * 0.5F);
            int startSpread = ((Number) ListOps.max(starts)).intValue() - ((Number) ListOps.min(starts)).intValue();
            ArrayList centers = new ArrayList<>(CollectionSizes.sizeOrDefault(rects, 10));
            for (Object o : rects) {
                centers.add(Integer.valueOf(((Rect) o).centerX()));
            }
            int centerSpread = ((Number) ListOps.max(centers)).intValue() - ((Number) ListOps.min(centers)).intValue();
            // Starts that already line up give LEFT even when the centers line up too, so a column
            // of equal-width words counts as left-aligned.
            if (startSpread <= tolerance) {
                return Alignment.LEFT;
            }
            if (centerSpread <= tolerance) {
                return Alignment.CENTER;
            }
            return Alignment.LEFT;
        }
        Failures.noSuchElement();
        return null;
    }

    /**
     * Tests whether the intersection covers at least 30% of the smaller rectangle's area.
     */
    public static boolean overlapsSignificantly(Rect first, Rect second) {
        // Android's Rect.intersects uses strict comparisons, so boxes that only touch at an edge
        // fail here.
        if (Rect.intersects(first, second)) {
            int overlapWidth = Math.min(first.right, second.right) - Math.max(first.left, second.left);
            int overlapHeight = Math.min(first.bottom, second.bottom) - Math.max(first.top, second.top);
            if (overlapWidth > 0 && overlapHeight > 0) {
                // Areas are computed in long, so large rectangles cannot overflow int. Example: a
                // 10x10 box and a 20x20 box sharing a 5x6 patch give 30 / 100 = 0.3, which passes.
                // A zero-area box never passes.
                long minArea = Math.min((long) first.width() * first.height(), (long) second.width() * second.height());
                if (minArea > 0L && (double) ((long) overlapWidth * overlapHeight) / minArea >= 0.3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests whether two per-character sizes differ by no more than the given relative tolerance.
     */
    public static boolean sizesComparable(int size, int otherSize, double tolerance) {
        // A non-positive smaller size always counts as comparable. Otherwise the relative
        // difference is (larger - smaller) / smaller. With a tolerance of 0.4 from
        // overlapThreshold, sizes 10 and 13 (0.3) pass, while 10 and 15 (0.5) fail.
        int min = Math.min(size, otherSize);
        if (min > 0) {
            double difference = (double) (Math.max(size, otherSize) - min) / min;
            if (!(difference <= tolerance) && (difference > 0.5 || !(Double.MAX_VALUE <= tolerance))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a reason string when a stacked horizontal line is much narrower than the one
     * below it, or null if no size block applies.
     */
    public static String sizeBlockReason(Rect first, Rect second, Orientation orientation) {
        // Vertical text never gets a size block.
        switch (orientation) {
            case VERTICAL:
                break;
            default: {
                OrderedPair pair;
                // Applies only when one box lies wholly above the other, with touching edges
                // counted; boxes that overlap vertically return null.
                if (first.bottom <= second.top) {
                    pair = new OrderedPair(first, second);
                } else {
                    if (second.bottom > first.top) {
                        break;
                    }
                    pair = new OrderedPair(second, first);
                }
                Rect earlier = (Rect) pair.first;
                Rect later = (Rect) pair.second;
                int earlierWidth = earlier.width();
                int laterWidth = later.width();
                // Example: an upper box 30 wide over a lower box 100 wide is blocked, since 90 <
                // 100; 40 over 100 is not. A zero-width upper box never blocks.
                if (earlierWidth > 0 && earlierWidth * 3 < laterWidth) {
                    return Messages.format(earlierWidth, laterWidth, "size-block (horizontal: earlier w=",
                            " < \u2153\u00d7 later w=", ")");
                }
                break;
            }
        }
        return null;
    }

    /**
     * Gives the tolerance that areNeighbors hands to sizesComparable. The same-region mode allows
     * 0.5 for either orientation; other modes allow 0.4 for vertical text and 0.3 for horizontal.
     */
    public static double overlapThreshold(OverlapMode mode, boolean vertical) {
        if (mode == OverlapMode.CROSS_FRAME_SAME_REGION) {
            return 0.5;
        }
        if (vertical) {
            return 0.4;
        }
        return 0.3;
    }

    /**
     * Decides whether two boxes belong together. A size block rejects the pair first; then the
     * boxes are compared by per-character unit, gap and alignment along the orientation. The mode
     * is not an argument: bit 0x20 selects SAME_PASS_LAYOUT, and a clear bit leaves
     * CROSS_FRAME_SAME_REGION.
     */
    public static boolean areNeighbors(Rect first, Rect second, Orientation orientation, int firstCount, int secondCount,
                                       boolean alignEnd, int defaultsMask) {
        // Bits of defaultsMask select the default values of the optional arguments.
        OverlapMode sameRegion = OverlapMode.CROSS_FRAME_SAME_REGION;
        OverlapMode mode;
        if ((defaultsMask & 0x20) != 0) {
            mode = OverlapMode.SAME_PASS_LAYOUT;
        } else {
            mode = sameRegion;
        }
        if ((defaultsMask & 0x40) != 0) {
            firstCount = 1;
        }
        if ((defaultsMask & 0x80) != 0) {
            secondCount = 1;
        }
        if ((defaultsMask & 0x100) != 0) {
            alignEnd = false;
        }
        if (sizeBlockReason(first, second, orientation) == null) {
            if (orientation == Orientation.VERTICAL) {
                // Counts below 1 are raised to 1, so the per-character division never uses zero or
                // a negative count.
                if (firstCount < 1) {
                    firstCount = 1;
                }
                if (secondCount < 1) {
                    secondCount = 1;
                }
                int firstUnit;
                if (first.width() <= 0) {
                    firstUnit = 0;
                } else {
                    // For vertical text the unit is the column width divided by its character
                    // count, at least 1 when the width is positive. Example: width 45 with 2
                    // characters gives 22.
                    firstUnit = Math.max(first.width() / firstCount, 1);
                }
                int secondUnit;
                if (second.width() <= 0) {
                    secondUnit = 0;
                } else {
                    secondUnit = Math.max(second.width() / secondCount, 1);
                }
                int unit = Math.max(firstUnit, secondUnit);
                // Two zero-width boxes have no usable unit and are never neighbors.
                if (unit <= 0) {
                    return false;
                }
                // In same-region mode, boxes that overlap significantly are neighbors at once;
                // otherwise the column checks below decide.
                if (mode != sameRegion || !overlapsSignificantly(first, second)) {
                    int left = first.left;
                    int right = first.right;
                    int firstCenter = (left + right) / 2;
                    int otherLeft = second.left;
                    int otherRight = second.right;
                    int secondCenter = (otherLeft + otherRight) / 2;
                    // Same column: check the vertical gap.
                    if (secondCenter <= right && left <= secondCenter || firstCenter <= otherRight && otherLeft <= firstCenter) {
                        int bottom = first.bottom;
                        int top = second.top;
                        int gap;
                        if (bottom > top) {
                            bottom = second.bottom;
                            top = first.top;
                            if (bottom > top) {
                                gap = 0;
                            } else {
                                gap = top - bottom;
                            }
                        } else {
                            gap = top - bottom;
                        }
                        // Example: unit 20 accepts gaps up to 29, because the limit of 30 is
                        // exclusive, provided the per-character sizes are within the vertical
                        // tolerance.
                        if (gap < (int) (unit * 1.5F) && sizesComparable(firstUnit, secondUnit, overlapThreshold(mode, true))) {
                            return true;
                        }
                    }
                    // Adjacent columns: check the horizontal gap and top or center alignment.
                    int firstLeft = first.left;
                    int secondRight = second.right;
                    int gap;
                    // Horizontal gap between the columns: 0 whenever their spans overlap, with
                    // either right edge inside the other span, and otherwise the positive distance
                    // between the nearer edges.
                    if (firstLeft > secondRight || secondRight > first.right) {
                        int secondLeft = second.left;
                        int firstRight = first.right;
                        if (secondLeft > firstRight || firstRight > secondRight) {
                            gap = firstRight <= secondLeft ? secondLeft - firstRight : firstLeft - secondRight;
                        } else {
                            gap = 0;
                        }
                    } else {
                        gap = 0;
                    }
                    float unitSize = unit;
                    // Columns whose gap reaches 0.9 of a unit, truncated to an integer, are
                    // rejected.
                    if (gap >= (int) (0.9F * unitSize)) {
                        return false;
                    }
                    // Otherwise the columns must have tops or vertical centers within half a unit
                    // of each other and comparable per-character sizes. Example: unit 20 gives a
                    // tolerance of 10, so tops at 100 and 108 align.
                    int tolerance = (int) (unitSize * 0.5F);
                    boolean topsAligned = Math.abs(first.top - second.top) <= tolerance;
                    boolean centersAligned = Math.abs(first.centerY() - second.centerY()) <= tolerance;
                    if (!topsAligned && !centersAligned || !sizesComparable(firstUnit, secondUnit, overlapThreshold(mode, true))) {
                        return false;
                    }
                }
            } else {
                if (firstCount < 1) {
                    firstCount = 1;
                }
                if (secondCount < 1) {
                    secondCount = 1;
                }
                int firstUnit;
                if (first.height() <= 0) {
                    firstUnit = 0;
                } else {
                    // For horizontal text the unit is the line height divided by its character
                    // count, at least 1 when the height is positive.
                    firstUnit = Math.max(first.height() / firstCount, 1);
                }
                int secondUnit;
                if (second.height() <= 0) {
                    secondUnit = 0;
                } else {
                    secondUnit = Math.max(second.height() / secondCount, 1);
                }
                int unit = Math.max(firstUnit, secondUnit);
                if (unit <= 0) {
                    return false;
                }
                if (mode != sameRegion || !overlapsSignificantly(first, second)) {
                    int top = first.top;
                    int bottom = first.bottom;
                    int firstCenter = (top + bottom) / 2;
                    int otherTop = second.top;
                    int otherBottom = second.bottom;
                    int secondCenter = (otherTop + otherBottom) / 2;
                    // Same row: check the horizontal gap.
                    if (secondCenter <= bottom && top <= secondCenter || firstCenter <= otherBottom && otherTop <= firstCenter) {
                        int right = first.right;
                        int left = second.left;
                        int gap;
                        if (right > left) {
                            right = second.right;
                            left = first.left;
                            if (right > left) {
                                gap = 0;
                            } else {
                                gap = left - right;
                            }
                        } else {
                            gap = left - right;
                        }
                        if (gap < (int) (unit * 1.5F) && sizesComparable(firstUnit, secondUnit, overlapThreshold(mode, false))) {
                            return true;
                        }
                    }
                    // Adjacent rows: check the vertical gap and edge or center alignment.
                    int firstBottom = first.bottom;
                    int secondTop = second.top;
                    int gap;
                    // Stacked rows: the vertical gap is 0 when the boxes overlap vertically, and
                    // otherwise the distance between them in either order.
                    if (firstBottom > secondTop) {
                        firstBottom = second.bottom;
                        secondTop = first.top;
                        if (firstBottom > secondTop) {
                            gap = 0;
                        } else {
                            gap = secondTop - firstBottom;
                        }
                    } else {
                        gap = secondTop - firstBottom;
                    }
                    float unitSize = unit;
                    if (gap >= (int) (0.9F * unitSize)) {
                        return false;
                    }
                    int tolerance = (int) (unitSize * 0.5F);
                    // alignEnd compares right edges instead of left edges, so right-aligned
                    // stacked lines can match; comparing horizontal centers lets centered lines
                    // match as well.
                    boolean edgesAligned = Math.abs((alignEnd ? first.right : first.left) - (alignEnd ? second.right : second.left)) <= tolerance;
                    boolean centersAligned = Math.abs(first.centerX() - second.centerX()) <= tolerance;
                    if (!edgesAligned && !centersAligned || !sizesComparable(firstUnit, secondUnit, overlapThreshold(mode, false))) {
                        return false;
                    }
                }
            }
            // Reached by boxes that passed the adjacent-line checks, or that overlapped
            // significantly in same-region mode.
            return true;
        }
        // A size block from sizeBlockReason rejects the pair before any geometry is compared.
        return false;
    }
}
