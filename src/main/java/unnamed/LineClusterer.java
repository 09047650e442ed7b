/*
 * Turns text lines with boxes into proposed groups, first for horizontal lines and then for
 * vertical ones. buildTextBlocks estimates each line's em size with scaleFactor and unions lines
 * that share a row into TextLine2 rows. It then links each row to its mutually chosen nearest
 * successor to form chains, and cuts each chain into segments where spacing, rhythm, size,
 * capitalisation or alignment changes. Each segment goes to appendRowGroups, which appends either
 * one merged group or one group per row with shared horizontal bounds to the list that
 * buildTextBlocks returns. The static character sets and TextHeuristics supply the text tests.
 */
package unnamed;

import android.graphics.Rect;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no instance state: scaleFactor and the character sets are static, while buildTextBlocks
 * and appendRowGroups are instance methods, and buildTextBlocks passes this into every TextLine2
 * it builds.
 */
public final class LineClusterer {
    // Line thickness divided by the estimated glyph height in em units, never below 1.
    public static double scaleFactor(TextLine textLine, boolean vertical) {
        var ocrBox = textLine.box;
        String text = textLine.text;
        Rect rect = ocrBox.bounds;
        // Thickness is measured across the writing direction: the box width for a vertical column,
        // the height for a horizontal line. The em estimate below divides this value.
        double lineExtent = vertical ? rect.width() : rect.height();
        Orientation orientation = vertical ? Orientation.VERTICAL : Orientation.HORIZONTAL;
        Set charSet = CharacterWidths.NARROW_LATIN_LOWER;
        double maxWidth = 0.0d;
        Double d;
        // The labelled block ends in one of two ways. A break to the label leaves d holding an
        // em-relative measure; falling through to the end sets d to null, which sends control to
        // the script-based fallback after the block.
        measured:
        {
            // Vertical text is accepted only if every non-skipped code point is small kana
            // (measure 0.8) or an accepted bracket, kana or CJK character (measure 1.0). The
            // result is the largest measure seen, so one full-size character makes it 1.0.
            if (orientation == Orientation.VERTICAL) {
                int cursor = 0;
                int scriptCodePointCount = 0;
                while (true) {
                    if (cursor >= text.length()) {
                        // An empty or all-skipped string leaves the count at zero and falls
                        // through to the null result, so the fallback unit is used instead.
                        if (scriptCodePointCount > 0) {
                            d = maxWidth;
                            break measured;
                        }
                        break;
                    }
                    int codePoint = text.codePointAt(cursor);
                    cursor += Character.charCount(codePoint);
                    // BMP code points are tested as chars. Whitespace, characters listed in
                    // PUNCTUATION_WIDTHS and IDEOGRAPHIC_COMMA characters are skipped without
                    // changing the maximum or the count.
                    if (codePoint <= 0xFFFF) {
                        char ch = (char) codePoint;
                        if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)
                                && !CharacterWidths.PUNCTUATION_WIDTHS.containsKey(ch)
                                && !CharacterWidths.IDEOGRAPHIC_COMMA.contains(ch)) {
                            if (CharacterWidths.SMALL_KANA.contains(ch)) {
                                maxWidth = Math.max(maxWidth, 0.8d);
                            } else {
                                // Anything outside kana and CJK ends the vertical estimate
                                if (!CharacterWidths.IDEOGRAPHIC_BRACKETS.contains(ch)
                                        && (12352 > codePoint || codePoint >= 12448)
                                        && (12448 > codePoint || codePoint >= 12544)
                                        && !CharacterWidths.isCjk(codePoint)) {
                                    break;
                                }
                                maxWidth = Math.max(maxWidth, 1.0d);
                            }
                            scriptCodePointCount++;
                        }
                        continue;
                    }
                    // Supplementary code points are accepted only when isCjk says so. Any other
                    // one abandons the vertical estimate through the null result.
                    if (!CharacterWidths.isCjk(codePoint)) {
                        break;
                    }
                    maxWidth = Math.max(maxWidth, 1.0d);
                    scriptCodePointCount++;
                }
            } else {
                // NFD splits accented letters into a base plus combining marks, so each mark can
                // adjust the metrics of its base. Each base takes width and descent from
                // CharacterWidths.widthOf, and the final measure is the largest width plus the
                // largest descent over all bases.
                String normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD);
                double descent = 0.0d;
                double maxDescent = 0.0d;
                double width = 0.0d;
                int scanCursor = 0;
                int aboveCount = 0;
                int hangingCount = 0;
                boolean hanging = false;
                boolean hasBase = false;
                while (true) {
                    if (scanCursor >= normalizedText.length()) {
                        // A base is only folded into the maxima when the next base arrives, so the
                        // last base of the string has to be committed here.
                        if (hasBase) {
                            maxWidth = Math.max(maxWidth, width);
                            maxDescent = Math.max(maxDescent, descent);
                            if (hanging) {
                                hangingCount++;
                            }
                        }
                        // At least one base flagged as hanging is required, or the estimate is
                        // abandoned. Example: one hanging base with width 0.7, one mark above (0.7
                        // + 0.22 = 0.92) and descent 0.2 gives d = 1.12, so a 56-pixel-high line
                        // scores 56 / 1.12 = 50.
                        if (hangingCount == 0) {
                            break;
                        }
                        d = maxWidth + maxDescent;
                        break measured;
                    }
                    int codePoint2 = normalizedText.codePointAt(scanCursor);
                    scanCursor += Character.charCount(codePoint2);
                    if (codePoint2 <= 0xFFFF) {
                        char ch = (char) codePoint2;
                        // Spaces are skipped without closing the current base, so a mark that
                        // follows a space still attaches to the base before it.
                        if (Character.isWhitespace(ch) || Character.isSpaceChar(ch)) {
                            continue;
                        }
                        int type = Character.getType(ch);
                        // Combining marks extend the metrics of the preceding base character
                        if (type == 6 || type == 7 || type == 8) {
                            // A mark with no preceding base abandons the whole estimate. So does a
                            // mark that is in none of the above, below and kana-mark sets.
                            if (!hasBase) {
                                break;
                            }
                            if (CharacterWidths.COMBINING_ABOVE.contains(ch)) {
                                // The first mark above a base adds 0.22 and each further one adds
                                // 0.12, so two stacked accents add 0.34. A mark below only raises
                                // the descent to at least 0.18 and never lowers it.
                                width += aboveCount == 0 ? 0.22d : 0.12d;
                                aboveCount++;
                            } else if (CharacterWidths.COMBINING_BELOW.contains(ch)) {
                                descent = Math.max(descent, 0.18d);
                            } else if (!CharacterWidths.KANA_COMBINING_MARKS.contains(ch)) {
                                break;
                            }
                            continue;
                        }
                    }
                    // A new base closes the previous one: its width and descent go into the
                    // running maxima, and its hanging flag adds to the count.
                    if (hasBase) {
                        maxWidth = Math.max(maxWidth, width);
                        maxDescent = Math.max(maxDescent, descent);
                        if (hanging) {
                            hangingCount++;
                        }
                    }
                    CharMetrics widthOf = CharacterWidths.widthOf(codePoint2);
                    // A character with no known metrics abandons the estimate, even when the
                    // earlier characters were measurable.
                    if (widthOf == null) {
                        break;
                    }
                    width = widthOf.width;
                    descent = widthOf.descent;
                    hanging = widthOf.hanging;
                    hasBase = true;
                    // Resetting the mark count makes the next mark above this base add the larger
                    // first increment again.
                    aboveCount = 0;
                }
            }
            d = null;
        }
        // Measures of 0.05 or less are treated as unusable. The result is never below 1, so the
        // later multiples of the scale used as tolerances cannot reach zero. Example: a 40-pixel
        // vertical column of ordinary CJK gives 40 / 1.0 = 40.
        if (d != null && d.doubleValue() > 0.05d) {
            return Math.max(1.0d, lineExtent / d.doubleValue());
        }
        // Fallback: the unit is 0.88 if any UTF-16 char of the text falls in the listed ranges,
        // and 0.8 otherwise, including for an empty string. Example: a 40-pixel line gives 40 /
        // 0.88 ≈ 45.5 with such a char and 40 / 0.8 = 50 without one.
        double unit;
        int index = 0;
        while (true) {
            if (index < text.length()) {
                char charAt = text.charAt(index);
                if (!(('\u3040' <= charAt && charAt < '\u3100') || ('\u4e00' <= charAt && charAt < '\ua000') || (('\u3400' <= charAt && charAt < '\u4dc0') || ('\uac00' <= charAt && charAt < '\ud7b0')))) {
                    index++;
                } else {
                    unit = 0.88d;
                    break;
                }
            } else {
                unit = 0.8d;
                break;
            }
        }
        return Math.max(1.0d, lineExtent / unit);
    }

    /**
     * Character sets built from literal strings with StringUtils.charsOf. Some of them overlap:
     * for example, several brackets appear both in OPEN_PUNCTUATION and in MIDDLE_PUNCTUATION.
     */
    public static final Set OPEN_PUNCTUATION = StringUtils.charsOf("「『（【〔《〈([{・·“‘\"'-—–*•,«»﴾");
    public static final Set MIDDLE_PUNCTUATION = StringUtils.charsOf("、，,・:：;；ー-—/／「『（【〔《〈([{،؛");
    public static final Set KANA_PARTICLES = StringUtils.charsOf("はがをにへとでもやのかねよな");
    public static final Set OPEN_BRACKETS = StringUtils.charsOf("「『（【〔《〈([{«﴾");
    public static final Set CLOSE_BRACKETS = StringUtils.charsOf("」』）】〕》〉)]}»﴿");
    /**
     * appendRowGroups uses this set when counting quoted rows: trailing sentence punctuation is
     * stripped before it looks for a closing quote.
     */
    public static final Set SENTENCE_END = StringUtils.charsOf("。．.!！?？…‥؟۔");
    /**
     * Language codes for which appendRowGroups skips its uppercase heading test. Membership is an
     * exact string match against LayoutParams.language, so other tags for the same language are
     * not members.
     */
    public static final Set CJK_LANGUAGES = SetUtils.setOf(new String[]{"ja", "zh", "zh-TW", "th"});

    /**
     * Closing brackets joined by SetUtils.plus with four more quote characters, some given as
     * literals and some as char codes.
     */
    public static final LinkedHashSet QUOTE_CHARS = SetUtils.plus(CLOSE_BRACKETS, SetUtils.setOf(new Character[]{'\"', '\'', (char) 8221, (char) 8217}));

    /**
     * OPEN_QUOTES and CLOSE_QUOTES bound a fully quoted row in appendRowGroups. The straight
     * double quote is in both sets, so a row may open and close with it.
     */
    public static final Set OPEN_QUOTES = SetUtils.setOf(new Character[]{'\"', (char) 8220, (char) 8216, (char) 12300, (char) 12302, (char) 171});

    public static final Set CLOSE_QUOTES = SetUtils.setOf(new Character[]{'\"', (char) 8221, (char) 8217, (char) 12301, (char) 12303, (char) 187});

    /**
     * Returns proposed groups for all the lines, horizontal ones first. Empty input returns
     * EmptyLists.EMPTY. Otherwise a new list is returned, which can still be empty because
     * appendRowGroups does not always append. layoutParams supplies the language and the rtl flag
     * used for every row.
     */
    public final List buildTextBlocks(List list, LayoutParams layoutParams) {
        String language = layoutParams.language;

        if (list.isEmpty()) {
            return EmptyLists.EMPTY;
        }
        ArrayList groups = new ArrayList();
        // Two passes, horizontal and then vertical. Each pass sees only lines of its own
        // orientation, so rows, chains and groups never mix orientations.
        for (Boolean verticalValue : (List<Boolean>) ListUtils.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE})) {
            boolean vertical = verticalValue;
            ArrayList lines = new ArrayList();
            Iterator lineIterator = list.iterator();
            while (lineIterator.hasNext()) {
                Object line = lineIterator.next();
                if (((TextLine) line).orientation == Orientation.VERTICAL == vertical) {
                    lines.add(line);
                }
            }
            if (!lines.isEmpty()) {
                boolean rtl = layoutParams.rtl;
                int size = lines.size();
                // Boxes are mapped to logical axes: block runs across lines and inline runs along
                // them. For vertical text the block range is the negated x range, so columns
                // further right get smaller values.
                int[] blockStart = new int[size];
                int[] blockEnd = new int[size];
                int[] inlineStart = new int[size];
                int[] inlineEnd = new int[size];
                double[] scales = new double[size];
                for (int i = 0; i < size; i++) {
                    Rect rect = ((TextLine) lines.get(i)).box.bounds;
                    if (vertical) {
                        blockStart[i] = -rect.right;
                        blockEnd[i] = -rect.left;
                        inlineStart[i] = rect.top;
                        inlineEnd[i] = rect.bottom;
                    } else {
                        blockStart[i] = rect.top;
                        blockEnd[i] = rect.bottom;
                        inlineStart[i] = rect.left;
                        inlineEnd[i] = rect.right;
                    }
                    // scaleFactor gives each line an em size in pixels. The join test below uses
                    // it as its inline distance tolerance.
                    scales[i] = scaleFactor((TextLine) lines.get(i), vertical);
                }
                // A union-find forest over the line indices, in which every line starts as its own
                // root.
                int[] parents = new int[size];
                for (int i = 0; i < size; i++) {
                    parents[i] = i;
                }
                // Union lines that share a row and sit close to each other along it
                for (int first = 0; first < size; first++) {
                    for (int second = first + 1; second < size; second++) {
                        int overlap = Math.min(blockEnd[first], blockEnd[second]) - Math.max(blockStart[first], blockStart[second]);
                        int minThickness = Math.min(blockEnd[first] - blockStart[first], blockEnd[second] - blockStart[second]);
                        int maxThickness = Math.max(blockEnd[first] - blockStart[first], blockEnd[second] - blockStart[second]);
                        // Two lines join when their block ranges overlap by at least half of the
                        // thinner line, the thicker line is at most twice the thinner, and the
                        // inline gap is at most 0.6 of the larger scale. Overlapping inline ranges
                        // give a negative gap and pass. Example: block ranges 100–120 and 102–126
                        // overlap by 18 ≥ 10 with a thickness ratio of 1.2, and edges at 200 and
                        // 210 give a gap of 10, within 0.6 × 30 = 18 when the larger scale is 30.
                        if (overlap > 0 && overlap >= minThickness * 0.5f && (double) maxThickness / Math.max(1, minThickness) <= 2.0 && Math.max(inlineStart[second] - inlineEnd[first], inlineStart[first] - inlineEnd[second]) <= Math.max(scales[first], scales[second]) * 0.6f) {
                            // Path halving: while walking to the root, each visited node is
                            // repointed to its grandparent, which keeps the trees shallow across
                            // the quadratic pair loop.
                            int firstRoot = first;
                            while (parents[firstRoot] != firstRoot) {
                                int parent = parents[firstRoot];
                                firstRoot = parents[firstRoot] = parents[parent];
                            }
                            int secondRoot = second;
                            while (parents[secondRoot] != secondRoot) {
                                int parent = parents[secondRoot];
                                secondRoot = parents[secondRoot] = parents[parent];
                            }
                            // Hangs the first root under the second. When both lines already share
                            // a root, this sets that root to itself and changes nothing.
                            parents[firstRoot] = secondRoot;
                        }
                    }
                }
                // Groups line indices by final root. The LinkedHashMap keeps components in order
                // of their lowest line index, because each is inserted when its first member is
                // seen.
                LinkedHashMap components = new LinkedHashMap();
                for (int i = 0; i < size; i++) {
                    int root = i;
                    while (parents[root] != root) {
                        int parent = parents[root];
                        root = parents[root] = parents[parent];
                    }
                    Integer key = Integer.valueOf(root);
                    Object members = components.get(key);
                    if (members == null) {
                        members = new ArrayList();
                        components.put(key, members);
                    }
                    ((Collection) members).add(Integer.valueOf(i));
                }
                Iterable values = components.values();
                ArrayList rows = new ArrayList(IterableUtils.sizeOrDefault(values, 10));
                for (List members : (Iterable<List>) values) {
                    // Inside a row, lines are ordered by inlineStart and then by blockStart. They
                    // are wrapped with the pass's orientation and the rtl flag into a TextLine2.
                    Iterable sortedMembers = CollectionUtils.sortedWith(members, ComparatorUtil.compareBy(new ArrayComparator(0, inlineStart), new ArrayComparator(1, blockStart)));
                    ArrayList rowLines = new ArrayList(IterableUtils.sizeOrDefault(sortedMembers, 10));
                    for (Number member : (Iterable<Number>) sortedMembers) {
                        rowLines.add((TextLine) lines.get(member.intValue()));
                    }
                    rows.add(new TextLine2(this, rowLines, vertical, rtl));
                }
                // The rows are sorted by the two comparators. Every index from here on, in
                // nextRows, links, chains and segments, is a position in sortedRows.
                List sortedRows = CollectionUtils.sortedWith(rows, ComparatorUtil.compareBy(new GeminiRequestFilter(5), new GeminiRequestFilter(6)));
                int rowCount = sortedRows.size();
                // Nearest following row for each row, or -1
                int[] nextRows = new int[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    nextRows[i] = -1;
                }
                // Each row picks the candidate with the smallest gap (candidateStart − rowEnd)
                // among those passing all the tests below. The gap is negative when the two rows
                // overlap slightly.
                for (int current = 0; current < rowCount; current++) {
                    TextLine2 row = (TextLine2) sortedRows.get(current);
                    int bestGap = Integer.MAX_VALUE;
                    int best = -1;
                    candidates:
                    for (int other = 0; other < rowCount; other++) {
                        if (other != current) {
                            TextLine2 candidate = (TextLine2) sortedRows.get(other);
                            double candidateMid = candidate.mid();
                            int candidateStart = candidate.start;
                            int candidateLow = candidate.low;
                            int candidateHigh = candidate.high;
                            double candidateSize = candidate.size;
                            double rowMid = row.mid();
                            int rowLow = row.low;
                            int rowHigh = row.high;
                            double rowSize = row.size;
                            int rowEnd = row.end;
                            // A candidate must lie after the row, with a strictly greater mid().
                            // Because of this strict order, links can never form a cycle.
                            if (!(candidateMid <= rowMid)) {
                                double start = candidateStart;
                                double end = rowEnd;
                                // Rejects a candidate that begins earlier than rowEnd minus 35% of
                                // the shorter start–end span of the two rows. Example: a row
                                // spanning 0–20 and a candidate spanning 15–35 give 15 < 20 − 0.35
                                // × 20 = 13, which is false, so the candidate stays.
                                if (!(start < end - Math.min(rowEnd - row.start, candidate.end - candidateStart) * 0.35)) {
                                    int overlap = Math.min(rowHigh, candidateHigh) - Math.max(rowLow, candidateLow);
                                    int minExtent = Math.min(row.extent(), candidate.extent());
                                    // The low–high ranges must overlap by at least a quarter of
                                    // the narrower extent; a zero extent counts as no overlap. The
                                    // sizes may differ by a ratio of at most 1.65, and the mids
                                    // may be at most 3.2 times the larger size apart.
                                    if (!((minExtent > 0 ? (double) overlap / minExtent : 0.0) < 0.25)
                                            && !(TextHeuristics.ratio(rowSize, candidateSize) > 1.65f)
                                            && !(candidate.mid() - row.mid() > Math.max(rowSize, candidateSize) * 3.2f)) {
                                        // Only strictly separated rows are searched for a blocking
                                        // row. A blocker has its mid strictly between rowEnd and
                                        // candidateStart and a size compatible with at least one
                                        // of the two rows. Its low–high range must also overlap
                                        // their shared range by more than 35% of the narrower of
                                        // the two.
                                        if (candidateStart > rowEnd) {
                                            int sharedLow = Math.max(rowLow, candidateLow);
                                            int sharedHigh = Math.min(rowHigh, candidateHigh);
                                            for (TextLine2 between : (List<TextLine2>) sortedRows) {
                                                if (between != row && between != candidate) {
                                                    double betweenMid = between.mid();
                                                    double betweenSize = between.size;
                                                    // Another row lies between the two, so they are not neighbours
                                                    if (!(betweenMid <= end) && !(between.mid() >= start)
                                                            && (!(TextHeuristics.ratio(betweenSize, rowSize) > 1.65f)
                                                            || !(TextHeuristics.ratio(betweenSize, candidateSize) > 1.65f))
                                                            && Math.min(sharedHigh, between.high) - Math.max(sharedLow, between.low)
                                                            > 0.35f * Math.min(sharedHigh - sharedLow, between.extent())) {
                                                        continue candidates;
                                                    }
                                                }
                                            }
                                        }
                                        // On equal gaps the candidate that comes first in
                                        // sortedRows is kept, because only a strictly smaller gap
                                        // replaces the best.
                                        int gap = candidateStart - rowEnd;
                                        if (gap < bestGap) {
                                            bestGap = gap;
                                            best = other;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // best stays −1 when no candidate passes, which marks the row as having no
                    // successor.
                    nextRows[current] = best;
                }
                // Nearest preceding row among those that chose this row as their successor
                int[] previousRows = new int[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    previousRows[i] = -1;
                }
                // Each target keeps only the closest of the rows that chose it, so a row claimed
                // by several predecessors ends up with exactly one.
                for (int target = 0; target < rowCount; target++) {
                    int bestGap = Integer.MAX_VALUE;

                    int best = -1;
                    for (int source = 0; source < rowCount; source++) {
                        if (nextRows[source] == target) {
                            int gap = ((TextLine2) sortedRows.get(target)).start - ((TextLine2) sortedRows.get(source)).end;
                            if (gap < bestGap) {
                                best = source;
                                bestGap = gap;
                            }
                        }
                    }
                    previousRows[target] = best;
                }
                HashMap links = new HashMap();
                for (int i = 0; i < rowCount; i++) {
                    int next = nextRows[i];
                    // A link is kept only when the choice is mutual. Every link target therefore
                    // has exactly one incoming link, and every source has exactly one outgoing
                    // link.
                    if (next >= 0 && previousRows[next] == i) {
                        links.put(Integer.valueOf(i), Integer.valueOf(next));
                    }
                }
                Collection linkTargets = links.values();
                HashSet linkedRows = CollectionUtils.toHashSet(linkTargets);
                ArrayList chains = new ArrayList();
                // Chains start at rows that are no link's target and follow the links forward.
                // Because links strictly increase mid(), each row lies in exactly one chain; a row
                // with no links forms a one-row chain.
                for (int i = 0; i < rowCount; i++) {
                    if (!linkedRows.contains(Integer.valueOf(i))) {
                        Integer[] head = {i};
                        ArrayList chain = new ArrayList(new ArrayWrapper(head, true));
                        int index = i;
                        while (links.containsKey(Integer.valueOf(index))) {
                            index = ((Number) MapUtils.getOrFail(links, Integer.valueOf(index))).intValue();
                            chain.add(Integer.valueOf(index));
                        }
                        chains.add(chain);
                    }
                }
                for (Object chainObject : chains) {
                    List chain = (List) chainObject;
                    List chainSegments;
                    if (chain.size() != 1) {
                        // Entry k of gaps is the mid() distance between chain rows k and k+1, so a
                        // chain of n rows gives n − 1 gaps, indexed the same way as the pair loop
                        // below.
                        IndexRange gapRange = RangeUtils.until(0, chain.size() - 1);
                        ArrayList gaps = new ArrayList(IterableUtils.sizeOrDefault(gapRange, 10));
                        Iterator gapIterator = gapRange.iterator();
                        while (true) {
                            IndexRangeIterator rangeIterator = (IndexRangeIterator) gapIterator;
                            if (!rangeIterator.hasMore) {
                                break;
                            }
                            int step = rangeIterator.nextInt();
                            gaps.add(Double.valueOf(((TextLine2) sortedRows.get(((Number) chain.get(step + 1)).intValue())).mid() - ((TextLine2) sortedRows.get(((Number) chain.get(step)).intValue())).mid()));
                        }
                        // Typical line pitch: median of the largest cluster of similar gaps
                        Double periodEstimate;
                        // A period needs at least two gaps, i.e. three rows. Each gap gathers
                        // every gap within 12% of the larger of the pair; the biggest gathering of
                        // two or more wins, with ties going to the smaller sum, and no gathering
                        // leaves the period null. Example: gaps 30, 31, 32 and 60 give the cluster
                        // {30, 31, 32} and a period of 31, while 60 joins no cluster.
                        if (gaps.size() < 2) {
                            periodEstimate = null;
                        } else {
                            ArrayList bestCluster = null;
                            for (Object gapObject : gaps) {
                                double gap = ((Number) gapObject).doubleValue();
                                ArrayList group = new ArrayList();
                                for (Object otherObject : gaps) {
                                    double otherGap = ((Number) otherObject).doubleValue();
                                    if (Math.abs(otherGap - gap) <= Math.max(otherGap, gap) * 0.12f) {
                                        group.add(otherObject);
                                    }
                                }
                                if (group.size() >= 2) {
                                    if (bestCluster != null && group.size() <= bestCluster.size()) {
                                        if (group.size() != bestCluster.size()) {
                                            continue;
                                        }
                                        double groupSum = 0.0;
                                        for (Object value : group) {
                                            groupSum += ((Number) value).doubleValue();
                                        }
                                        double bestSum = 0.0;
                                        for (Object value : bestCluster) {
                                            bestSum = ((Number) value).doubleValue() + bestSum;
                                        }
                                        if (!(groupSum < bestSum)) {
                                            continue;
                                        }
                                    }
                                    bestCluster = group;
                                }
                            }
                            periodEstimate = bestCluster != null ? Double.valueOf(TextHeuristics.median(bestCluster)) : null;
                        }
                        // The chain is walked pair by pair. The open segment grows until a test
                        // yields a reason, which closes the segment and starts a new one at the
                        // next row.
                        ArrayList segments = new ArrayList();
                        ArrayList segment = ListUtils.mutableListOf(new Integer[]{(Integer) chain.get(0)});
                        boolean hasHeadingSlice = false;
                        int lastIndex = chain.size() - 1;
                        for (int index = 0; index < lastIndex; index++) {
                            int nextIndex = index + 1;
                            TextLine2 row = (TextLine2) sortedRows.get(((Number) chain.get(index)).intValue());
                            TextLine2 nextRow = (TextLine2) sortedRows.get(((Number) chain.get(nextIndex)).intValue());
                            double rowSize = row.size;
                            boolean rowVertical = row.vertical;
                            String rowText = row.text;
                            double nextSize = nextRow.size;
                            String nextText = nextRow.text;
                            double maxSize = Math.max(rowSize, nextSize);
                            // relativeGap expresses the mid() gap in units of the larger of the
                            // two row sizes.
                            double gap = ((Number) gaps.get(index)).doubleValue();
                            double relativeGap = gap / maxSize;
                            // joined holds when TextHeuristics finds the row mostly drawn or the
                            // next row starting with a capital. It suppresses the label, heading
                            // and alignment splits below.
                            boolean joined = TextHeuristics.isMostlyDrawn(rowText, language) || TextHeuristics.startsWithCapital(nextText, language);
                            // A horizontal pair needs its gap within 1.18 times the period, while
                            // a vertical pair needs only a known period. With no period, rhythmOk
                            // is false.
                            boolean rhythmOk = rowVertical ? periodEstimate != null : periodEstimate != null && gap <= 1.18f * periodEstimate.doubleValue();
                            String reason;
                            // Splits when the gap exceeds 2.2 times the larger row size. Example:
                            // sizes 20 and 22 with a gap of 50 give 50 > 48.4.
                            if (gap > 2.2f * maxSize && (!joined || !(relativeGap <= 2.05f))) {
                                reason = TripleConcat.of("ceiling ", TextHeuristics.formatDouble(relativeGap), "em");
                            } else if (periodEstimate != null && !rhythmOk) {
                                reason = QuadConcat.of("rhythm ", TextHeuristics.formatDouble(gap), " vs P=", TextHeuristics.formatDouble(periodEstimate));
                            } else if (periodEstimate == null && relativeGap > 2.05f && (!joined || !(relativeGap <= 2.05f))) {
                                reason = TripleConcat.of("solo ", TextHeuristics.formatDouble(relativeGap), "em");
                            } else {
                                reason = null;
                            }
                            // A known period with failing rhythm was already given a reason above,
                            // so this test in practice runs only when there is no period. Both the
                            // size ratio and the density ratio must exceed 1.3.
                            if (reason == null && !rhythmOk && TextHeuristics.ratio(rowSize, nextSize) > 1.3f && TextHeuristics.ratio(row.density, nextRow.density) > 1.3f) {
                                reason = "scale ".concat(TextHeuristics.formatDouble(TextHeuristics.ratio(rowSize, nextSize)));
                            }
                            // Horizontal rows only: if the row has at least two letters and all of
                            // them are uppercase, and the next row contains any lowercase char,
                            // the row is cut off as a heading. Non-letters are ignored, so "A-1 B"
                            // is read as the letters AB.
                            if (reason == null && !rowVertical) {
                                StringBuilder sb = new StringBuilder();
                                for (int k = 0; k < rowText.length(); k++) {
                                    char charAt = rowText.charAt(k);
                                    if (Character.isLetter(charAt)) {
                                        sb.append(charAt);
                                    }
                                }
                                String letters = sb.toString();
                                if (letters.length() >= 2) {
                                    int k = 0;
                                    while (true) {
                                        if (k >= letters.length()) {
                                            for (int m = 0; m < nextText.length(); m++) {
                                                if (Character.isLowerCase(nextText.charAt(m))) {
                                                    reason = "caps-heading";
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                        if (!Character.isUpperCase(letters.charAt(k))) {
                                            break;
                                        }
                                        k++;
                                    }
                                }
                            }
                            // A next row ending in a colon, after a row that does not end in one,
                            // starts a new segment as a label.
                            if (reason == null && !joined && TextHeuristics.endsWithColon(nextText) && !TextHeuristics.endsWithColon(rowText)) {
                                reason = "label-row";
                            }
                            // The short-opener test runs only for the first row of a segment and
                            // not right after a heading split. It compares this row's extent with
                            // the widest of up to four following chain rows. Example: maxSize 20,
                            // a row extent of 100 and a widest follower of 260 give 160 > 120, so
                            // the row is split off.
                            if (reason == null && segment.size() == 1 && !joined && !hasHeadingSlice && !TextHeuristics.endsWithCloser(rowText)) {
                                Iterable following = chain.subList(nextIndex, Math.min(chain.size(), index + 5));
                                ArrayList followingRows = new ArrayList(IterableUtils.sizeOrDefault(following, 10));
                                for (Number number : (Iterable<Number>) following) {
                                    followingRows.add((TextLine2) sortedRows.get(number.intValue()));
                                }
                                Iterator extentIterator = followingRows.iterator();
                                if (!extentIterator.hasNext()) {
                                    EmptyChecks.fail();
                                    return null;
                                }
                                int maxExtent = ((TextLine2) extentIterator.next()).extent();
                                while (extentIterator.hasNext()) {
                                    int extent = ((TextLine2) extentIterator.next()).extent();
                                    if (maxExtent < extent) {
                                        maxExtent = extent;
                                    }
                                }
                                if (maxExtent - row.extent() > 6.0 * maxSize) {
                                    reason = TripleConcat.of("heading (short opener, ", TextHeuristics.formatDouble((maxExtent - row.extent()) / maxSize), "em)");
                                }
                            }
                            // The alignment test applies to pairs that are not joined and are more
                            // than 1.55 em apart. Its tolerance is 0.55 times the larger of the
                            // segment's biggest size and the next row's size; for example, sizes
                            // 20 and 22 give 12.1.
                            if (reason == null && !joined && relativeGap > 1.55f) {
                                ArrayList segmentRows = new ArrayList(IterableUtils.sizeOrDefault(segment, 10));
                                Iterator segmentIterator = segment.iterator();
                                while (segmentIterator.hasNext()) {
                                    segmentRows.add((TextLine2) sortedRows.get(((Number) segmentIterator.next()).intValue()));
                                }
                                Iterator sizeIterator = segmentRows.iterator();
                                if (!sizeIterator.hasNext()) {
                                    EmptyChecks.fail();
                                    return null;
                                }
                                double segmentMaxSize = ((TextLine2) sizeIterator.next()).size;
                                while (sizeIterator.hasNext()) {
                                    segmentMaxSize = Math.max(segmentMaxSize, ((TextLine2) sizeIterator.next()).size);
                                }
                                double tolerance = Math.max(segmentMaxSize, nextSize) * 0.55f;
                                // Split when the next row matches none of the segment's alignments
                                double nextCenter = nextRow.center;
                                ArrayList centers = new ArrayList(IterableUtils.sizeOrDefault(segmentRows, 10));
                                for (Object segmentRow : segmentRows) {
                                    centers.add(Double.valueOf(((TextLine2) segmentRow).center));
                                }
                                // The next row must miss the median center, then the median
                                // leading edge, then the median trailing edge of the segment's
                                // rows. Matching any one of them within tolerance keeps it in the
                                // segment.
                                if (!(Math.abs(nextCenter - TextHeuristics.median(centers)) <= tolerance)) {
                                    double nextLeading = nextRow.leading();
                                    ArrayList leadings = new ArrayList(IterableUtils.sizeOrDefault(segmentRows, 10));
                                    for (Object segmentRow : segmentRows) {
                                        leadings.add(Double.valueOf(((TextLine2) segmentRow).leading()));
                                    }
                                    if (!(Math.abs(nextLeading - TextHeuristics.median(leadings)) <= tolerance)) {
                                        double nextTrailing = nextRow.trailing();
                                        ArrayList trailings = new ArrayList(IterableUtils.sizeOrDefault(segmentRows, 10));
                                        for (Object segmentRow : segmentRows) {
                                            trailings.add(Double.valueOf(((TextLine2) segmentRow).trailing()));
                                        }
                                        if (!(Math.abs(nextTrailing - TextHeuristics.median(trailings)) <= tolerance)) {
                                            reason = TripleConcat.of("align (r=", TextHeuristics.formatDouble(relativeGap), ")");
                                        }
                                    }
                                }
                            }
                            if (reason == null) {
                                segment.add(chain.get(nextIndex));
                            } else {
                                segments.add(segment);
                                // Only a heading split sets the flag, which blocks an immediate
                                // second short-opener split on the next segment. Any other split
                                // clears it.
                                hasHeadingSlice = StringSearch.startsWith(reason, "heading", false);
                                segment = ListUtils.mutableListOf(new Integer[]{(Integer) chain.get(nextIndex)});
                            }
                        }
                        // The open segment is added last, so a chain of n rows yields between one
                        // and n segments that cover its rows in order.
                        segments.add(segment);
                        chainSegments = segments;
                    } else {
                        // A single-row chain has no gaps and becomes one segment as it stands.
                        chainSegments = ListUtils.listOfSingle(chain);
                    }
                    // Segments are passed on in chain order, and chains are passed on in order of
                    // the sortedRows index of their head.
                    for (List chainSegment : (List<List>) chainSegments) {
                        appendRowGroups(chainSegment, sortedRows, layoutParams, groups);
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Decides, for one segment given as indices into the sorted rows of list2, whether to append
     * one merged group or one group per row with shared horizontal bounds to list3. A group is
     * appended only if some line has a char that KanaCharMetrics.isImageBoxChar accepts for the
     * language. The first such char triggers the decision, and the method then returns.
     */
    public final void appendRowGroups(List list, List list2, LayoutParams layoutParams, ArrayList list3) {
        String language = layoutParams.language;
        ArrayList rows = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
        Iterator indexIterator = list.iterator();
        while (indexIterator.hasNext()) {
            rows.add((TextLine2) list2.get(((Number) indexIterator.next()).intValue()));
        }
        for (Object rowObject : rows) {
            ArrayList rowLines = ((TextLine2) rowObject).lines;
            for (Object lineObject : rowLines) {
                String text = ((TextLine) lineObject).text;
                for (int i = 0; i < text.length(); i++) {
                    char scriptChar = text.charAt(i);
                    Set scriptChars = KanaCharMetrics.IMAGE_BOX_CHARS;
                    if (KanaCharMetrics.isImageBoxChar(scriptChar, language)) {
                        mergeAll:
                        {
                            // Merging happens straight away for a one-row segment, a segment with
                            // any vertical row, or a layout scale of zero or less.
                            if (rows.size() >= 2) {
                                for (Object other : rows) {
                                    if (((TextLine2) other).vertical) {
                                        break mergeAll;
                                    }
                                }
                                float scale = layoutParams.scale;
                                if (!(scale <= 0.0f)) {
                                    // Merges at once if any row before the last is mostly drawn,
                                    // or any row after the first starts with a capital; these are
                                    // the same signals as joined in buildTextBlocks. Only when
                                    // neither appears does orderIndex reach lastIndex and the
                                    // column analysis run.
                                    int orderIndex = 0;
                                    int lastIndex = rows.size() - 1;
                                    scan:
                                    do {
                                        if (orderIndex >= lastIndex) {
                                            Iterator sizeIterator = rows.iterator();
                                            if (!sizeIterator.hasNext()) {
                                                EmptyChecks.fail();
                                                return;
                                            }
                                            // The largest size, highest high and lowest low over
                                            // all rows give the values used for span and gapRatio.
                                            double maxSize = ((TextLine2) sizeIterator.next()).size;
                                            while (sizeIterator.hasNext()) {
                                                maxSize = Math.max(maxSize, ((TextLine2) sizeIterator.next()).size);
                                            }
                                            Iterator highIterator = rows.iterator();
                                            if (!highIterator.hasNext()) {
                                                EmptyChecks.fail();
                                                return;
                                            }
                                            int maxHigh = ((TextLine2) highIterator.next()).high;
                                            while (highIterator.hasNext()) {
                                                int high = ((TextLine2) highIterator.next()).high;
                                                if (maxHigh < high) {
                                                    maxHigh = high;
                                                }
                                            }
                                            Iterator lowIterator = rows.iterator();
                                            if (!lowIterator.hasNext()) {
                                                EmptyChecks.fail();
                                                return;
                                            }
                                            int minLow = ((TextLine2) lowIterator.next()).low;
                                            while (lowIterator.hasNext()) {
                                                int low = ((TextLine2) lowIterator.next()).low;
                                                if (minLow > low) {
                                                    minLow = low;
                                                }
                                            }
                                            // span is the low–high range the whole segment covers.
                                            // gapRatio is the mean mid() step between consecutive
                                            // rows in units of the largest size. Example: mids
                                            // 100, 130 and 160 with maxSize 20 give (30 + 30) / 2
                                            // / 20 = 1.5.
                                            int span = maxHigh - minLow;
                                            Iterator gapIterator = RangeUtils.until(1, rows.size()).iterator();
                                            double gapSum = 0.0d;
                                            while (true) {
                                                IndexRangeIterator rangeIterator = (IndexRangeIterator) gapIterator;
                                                if (!rangeIterator.hasMore) {
                                                    break;
                                                }
                                                int step = rangeIterator.nextInt();
                                                gapSum += ((TextLine2) rows.get(step)).mid() - ((TextLine2) rows.get(step - 1)).mid();
                                            }
                                            double gapRatio = gapSum / (rows.size() - 1) / maxSize;
                                            float spanF = span;
                                            columnBounds:
                                            {
                                                // A narrow segment, with span at most 0.17 of the
                                                // layout scale and steps wider than one size, skips
                                                // the remaining tests and gets per-row groups.
                                                // Example: scale 1000, span 150 ≤ 170 and a gapRatio
                                                // of 1.5.
                                                if (!(spanF <= 0.17f * scale) || !(gapRatio > 1.0d)) {
                                                    // The tolerance for edge alignment is one maximum
                                                    // size. centersAligned holds when all row centers
                                                    // lie within that distance of each other.
                                                    double tolerance = 1.0d * maxSize;
                                                    Iterator centerIterator = rows.iterator();
                                                    if (!centerIterator.hasNext()) {
                                                        EmptyChecks.fail();
                                                        return;
                                                    }
                                                    double maxCenter = ((TextLine2) centerIterator.next()).center;
                                                    while (centerIterator.hasNext()) {
                                                        double center = ((TextLine2) centerIterator.next()).center;
                                                        if (maxCenter < center) {
                                                            maxCenter = center;
                                                        }
                                                    }
                                                    Iterator centerIterator2 = rows.iterator();
                                                    if (!centerIterator2.hasNext()) {
                                                        EmptyChecks.fail();
                                                        return;
                                                    }
                                                    double minCenter = ((TextLine2) centerIterator2.next()).center;
                                                    while (centerIterator2.hasNext()) {
                                                        double center = ((TextLine2) centerIterator2.next()).center;
                                                        if (minCenter > center) {
                                                            minCenter = center;
                                                        }
                                                    }
                                                    boolean centersAligned = maxCenter - minCenter <= tolerance;
                                                    boolean trailingAligned;
                                                    // Trailing alignment is only measured when the
                                                    // centers are not aligned; otherwise it stays false,
                                                    // which matters to the tests below.
                                                    if (!centersAligned) {
                                                        Iterator trailingIterator = rows.iterator();
                                                        if (!trailingIterator.hasNext()) {
                                                            EmptyChecks.fail();
                                                            return;
                                                        }
                                                        double maxTrailing = ((TextLine2) trailingIterator.next()).trailing();
                                                        while (trailingIterator.hasNext()) {
                                                            maxTrailing = Math.max(maxTrailing, ((TextLine2) trailingIterator.next()).trailing());
                                                        }
                                                        Iterator trailingIterator2 = rows.iterator();
                                                        if (!trailingIterator2.hasNext()) {
                                                            EmptyChecks.fail();
                                                            return;
                                                        }
                                                        double minTrailing = ((TextLine2) trailingIterator2.next()).trailing();
                                                        while (trailingIterator2.hasNext()) {
                                                            minTrailing = Math.min(minTrailing, ((TextLine2) trailingIterator2.next()).trailing());
                                                        }
                                                        trailingAligned = maxTrailing - minTrailing <= tolerance;
                                                    } else {
                                                        trailingAligned = false;
                                                    }
                                                    headingCheck:
                                                    {
                                                        // The heading test runs for non-CJK languages and
                                                        // spans up to 0.28 of the scale. A row passes when
                                                        // its first letter, found before any digit, is
                                                        // uppercase; a leading digit or no letter at all
                                                        // fails. A failing row, or a row ending with a
                                                        // closer, ends this test and moves on to quote
                                                        // counting.
                                                        if (!CJK_LANGUAGES.contains(language) && spanF <= 0.28f * scale) {
                                                            // Every row must start with an uppercase letter
                                                            for (Object row : rows) {
                                                                String trimmed = StringUtils.trim(((TextLine2) row).text).toString();
                                                                int length = trimmed.length();
                                                                int k = 0;
                                                                boolean upperCase;
                                                                while (true) {
                                                                    if (k < length) {
                                                                        char charAt = trimmed.charAt(k);
                                                                        if (Character.isLetter(charAt)) {
                                                                            upperCase = Character.isUpperCase(charAt);
                                                                            break;
                                                                        }
                                                                        if (!Character.isDigit(charAt)) {
                                                                            k++;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    upperCase = false;
                                                                    break;
                                                                }
                                                                if (!upperCase) {
                                                                    break headingCheck;
                                                                }
                                                            }
                                                            for (Object row : rows) {
                                                                if (TextHeuristics.endsWithCloser(((TextLine2) row).text)) {
                                                                    break headingCheck;
                                                                }
                                                            }
                                                            // Capitalised rows that are not trailing-aligned, or
                                                            // that contain any lowercase char, become per-row
                                                            // groups. All-uppercase rows that are
                                                            // trailing-aligned go on to quote counting.
                                                            if (!trailingAligned) {
                                                                break columnBounds;
                                                            }
                                                            for (Object row : rows) {
                                                                String rowText = ((TextLine2) row).text;
                                                                for (int k = 0; k < rowText.length(); k++) {
                                                                    if (Character.isLowerCase(rowText.charAt(k))) {
                                                                        break columnBounds;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Count rows that are fully quoted
                                                    int quotedRows = 0;
                                                    // A row counts as quoted when its end-trimmed text
                                                    // has at least two chars and opens with an
                                                    // OPEN_QUOTES char. After sentence endings and
                                                    // commas are stripped from its end, it must close
                                                    // with a CLOSE_QUOTES char.
                                                    for (Object row : rows) {
                                                        String trimmed = StringUtils.trimEnd(((TextLine2) row).text).toString();
                                                        if (trimmed.length() >= 2) {
                                                            Character first = StringUtils.firstChar(trimmed);
                                                            if (!OPEN_QUOTES.contains(first)) {
                                                                continue;
                                                            }
                                                            // Each pass removes one trailing char and trims
                                                            // again, so several end marks, such as a question
                                                            // mark followed by a period, are all stripped. A
                                                            // text made only of such marks empties and is not
                                                            // counted.
                                                            for (; trimmed.length() > 0; trimmed = StringUtils.trimEnd(trimmed.substring(0, trimmed.length() - 1)).toString()) {
                                                                Character tail = trimmed.charAt(trimmed.length() - 1);
                                                                if (!SENTENCE_END.contains(tail)
                                                                        && tail != ','
                                                                        && tail != '\u3001') {
                                                                    break;
                                                                }
                                                            }
                                                            if (trimmed.length() > 0) {
                                                                Character tail = trimmed.charAt(trimmed.length() - 1);
                                                                if (CLOSE_QUOTES.contains(tail) && ++quotedRows < 0) {
                                                                    ListUtils.throwOverflow();
                                                                    throw null;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Two or more rows that are all quoted fall through
                                                    // to per-row groups. Otherwise, fewer than five
                                                    // rows, a span over 0.34 of the scale, or trailing
                                                    // alignment merges the segment.
                                                    if (quotedRows < 2 || quotedRows != rows.size()) {
                                                        if (rows.size() < 5 || spanF > 0.34f * scale || trailingAligned) {
                                                            break scan;
                                                        }
                                                        Iterator leadingIterator = rows.iterator();
                                                        if (!leadingIterator.hasNext()) {
                                                            EmptyChecks.fail();
                                                            return;
                                                        }
                                                        int maxLeading = ((TextLine2) leadingIterator.next()).leading();
                                                        while (leadingIterator.hasNext()) {
                                                            int leading = ((TextLine2) leadingIterator.next()).leading();
                                                            if (maxLeading < leading) {
                                                                maxLeading = leading;
                                                            }
                                                        }
                                                        Iterator leadingIterator2 = rows.iterator();
                                                        if (!leadingIterator2.hasNext()) {
                                                            EmptyChecks.fail();
                                                            return;
                                                        }
                                                        int minLeading = ((TextLine2) leadingIterator2.next()).leading();
                                                        while (leadingIterator2.hasNext()) {
                                                            int leading = ((TextLine2) leadingIterator2.next()).leading();
                                                            if (minLeading > leading) {
                                                                minLeading = leading;
                                                            }
                                                        }
                                                        // Centered rows whose leading edges also agree
                                                        // within the tolerance are merged.
                                                        if (centersAligned && maxLeading - minLeading <= tolerance) {
                                                            break scan;
                                                        }
                                                        // Centered rows with ragged leading edges: the
                                                        // anchor is the smallest leading edge when the last
                                                        // row is reversed, and the largest otherwise. If
                                                        // every row after the first lies within tolerance of
                                                        // the anchor, the segment merges; one outlier gives
                                                        // per-row groups. Rows that are neither centered nor
                                                        // trailing-aligned also end with per-row groups.
                                                        if (centersAligned) {
                                                            int anchor;
                                                            if (((TextLine2) CollectionUtils.last(rows)).reversed) {
                                                                Iterator anchorIterator = rows.iterator();
                                                                if (!anchorIterator.hasNext()) {
                                                                    EmptyChecks.fail();
                                                                    return;
                                                                }
                                                                anchor = ((TextLine2) anchorIterator.next()).leading();
                                                                while (anchorIterator.hasNext()) {
                                                                    int leading = ((TextLine2) anchorIterator.next()).leading();
                                                                    if (anchor > leading) {
                                                                        anchor = leading;
                                                                    }
                                                                }
                                                            } else {
                                                                Iterator anchorIterator = rows.iterator();
                                                                if (!anchorIterator.hasNext()) {
                                                                    EmptyChecks.fail();
                                                                    return;
                                                                }
                                                                anchor = ((TextLine2) anchorIterator.next()).leading();
                                                                while (anchorIterator.hasNext()) {
                                                                    int leading = ((TextLine2) anchorIterator.next()).leading();
                                                                    if (anchor < leading) {
                                                                        anchor = leading;
                                                                    }
                                                                }
                                                            }
                                                            // Dropping the first row means its leading edge is
                                                            // never checked against the anchor. Because at least
                                                            // five rows reach this point, the remainder is never
                                                            // empty.
                                                            List rest = CollectionUtils.drop(1, rows);
                                                            if (rest.isEmpty()) {
                                                                break scan;
                                                            }
                                                            Iterator restIterator = rest.iterator();
                                                            while (restIterator.hasNext()) {
                                                                if (!(Math.abs(anchor - ((TextLine2) restIterator.next()).leading()) <= tolerance)) {
                                                                    break columnBounds;
                                                                }
                                                            }
                                                            break scan;
                                                        }
                                                    }
                                                }
                                            }
                                            // Keep the rows separate but share the column's horizontal bounds
                                            Iterator leftIterator = rows.iterator();
                                            if (!leftIterator.hasNext()) {
                                                EmptyChecks.fail();
                                                return;
                                            }
                                            // The shared bounds come from each row's bounds left
                                            // and right edges. Only non-vertical rows reach this
                                            // path, so these are horizontal extents.
                                            int minLeft = ((TextLine2) leftIterator.next()).bounds.left;
                                            while (leftIterator.hasNext()) {
                                                int left = ((TextLine2) leftIterator.next()).bounds.left;
                                                if (minLeft > left) {
                                                    minLeft = left;
                                                }
                                            }
                                            Iterator rightIterator = rows.iterator();
                                            if (!rightIterator.hasNext()) {
                                                EmptyChecks.fail();
                                                return;
                                            }
                                            int maxRight = ((TextLine2) rightIterator.next()).bounds.right;
                                            while (rightIterator.hasNext()) {
                                                int right = ((TextLine2) rightIterator.next()).bounds.right;
                                                if (maxRight < right) {
                                                    maxRight = right;
                                                }
                                            }
                                            // Each row keeps its own lines, while all of them
                                            // carry the same minLeft and maxRight column edges.
                                            for (Object row : rows) {
                                                list3.add(new ProposedGroup(((TextLine2) row).lines, Integer.valueOf(minLeft), Integer.valueOf(maxRight), 8));
                                            }
                                            return;
                                        }
                                        if (TextHeuristics.isMostlyDrawn(((TextLine2) rows.get(orderIndex)).text, language)) {
                                            break;
                                        }
                                        orderIndex++;
                                    } while (!TextHeuristics.startsWithCapital(((TextLine2) rows.get(orderIndex)).text, language));
                                }
                            }
                        }
                        // Merge all rows into a single group
                        ArrayList allLines = new ArrayList();
                        // Merging joins the lines row by row in segment order and passes null
                        // bounds.
                        for (Object row : rows) {
                            CollectionAdds.addAll(allLines, ((TextLine2) row).lines);
                        }
                        list3.add(new ProposedGroup(allLines, null, null, 14));
                        return;
                    }
                }
            }
        }
    }
}
