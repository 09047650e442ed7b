/*
 * Matches previously shown labels to newly detected layout entries and decides, for each label,
 * whether it stays as is, moves to the entry's geometry, or goes back for fresh processing.
 * matchRegions makes three passes over shared index arrays: greedy claiming, a verdict for each
 * label, then a sweep of unclaimed entries. It also collects counts and a summary of confidence
 * drift for text that repeats. toMatchEntry builds the TextRegion used both for re-evaluated pairs
 * and for new entries.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Pairs each label with its best-overlapping layout entry and sorts the pairs into
// kept, re-evaluated, dropped and newly appearing results.
public abstract class RegionMatcher {
    public static Verdicts matchRegions(List boxes, List groups, String lang, MatchLogger matchLogger) {
        // claimed[i] marks entry i as taken, and matchIndex[j] holds the entry chosen for label j,
        // or null. Both arrays are indexed by list position, so boxes and groups must keep their
        // order across all passes.
        boolean[] claimed = new boolean[boxes.size()];
        Integer[] matchIndex = new Integer[groups.size()];
        int labelIndex = 0;
        for (Object item : groups) {
            int nextLabelIndex = labelIndex + 1;
            LabelItem labelItem = (LabelItem) item;
            Iterator it = boxes.iterator();
            // bestOverlap starts at -1, so the first neighbouring entry wins even with zero
            // overlap. Ties on area go to the smaller squared centre distance.
            long bestDistance = Long.MAX_VALUE;
            int boxIndex = 0;
            long bestOverlap = -1;
            int bestIndex = -1;
            while (it.hasNext()) {
                int nextBoxIndex = boxIndex + 1;
                LayoutEntry candidate = (LayoutEntry) it.next();
                // Matching is greedy in label order: an entry claimed by an earlier label is
                // skipped, even if it would fit this label better.
                if (!claimed[boxIndex]) {
                    Rect labelRect = labelItem.bounds;
                    Rect boxRect = candidate.bounds;
                    Orientation orientation = labelItem.orientation;
                    int lineCount = labelItem.lineCount;
                    int size = candidate.lines.size();
                    Set set = LayoutAnalyzer.openingPunctuation;
                    // Line counts below 1 are raised to 1 before the neighbour test, and only
                    // entries that pass it are scored.
                    if (LayoutAnalyzer.areNeighbors(labelRect, boxRect, orientation, lineCount < 1 ? 1 : lineCount, size < 1 ? 1 : size, false, 1816)) {
                        int overlapWidth = Math.min(labelRect.right, boxRect.right) - Math.max(labelRect.left, boxRect.left);
                        int overlapHeight = Math.min(labelRect.bottom, boxRect.bottom) - Math.max(labelRect.top, boxRect.top);
                        // Area and distance are computed in long so large rectangles cannot
                        // overflow int. Example: label (0,0,10,10) and entry (5,5,15,15) give
                        // overlap 5 by 5 = 25 and centre offsets -5,-5, so distance 50. Disjoint
                        // rectangles score area 0.
                        long overlap = overlapWidth > 0 && overlapHeight > 0 ? (long) overlapHeight * overlapWidth : 0L;
                        long centerX = (long) (labelRect.centerX() - boxRect.centerX());
                        long centerY = (long) (labelRect.centerY() - boxRect.centerY());
                        long distance = (centerX * centerX) + (centerY * centerY);
                        if (overlap > bestOverlap || (overlap == bestOverlap && distance < bestDistance)) {
                            bestOverlap = overlap;
                            bestDistance = distance;
                            bestIndex = boxIndex;
                        }
                    }
                }
                boxIndex = nextBoxIndex;
            }
            if (bestIndex >= 0) {
                matchIndex[labelIndex] = bestIndex;
                claimed[bestIndex] = true;
            }
            labelIndex = nextLabelIndex;
        }
        List matched = new ArrayList();
        List kept = new ArrayList();
        List removed = new ArrayList();
        Iterator it2 = groups.iterator();
        int index = 0;
        float maxDelta = 0.0f;
        float minDelta = 0.0f;
        int sameTextCount = 0;
        float maxDeltaConf = 0.0f;
        float minDeltaConf = 0.0f;
        int matchedCount = 0;
        int challengerCount = 0;
        int movedCount = 0;
        int removedCount = 0;
        int keptCount = 0;
        while (it2.hasNext()) {
            int nextIndex = index + 1;
            LabelItem label = (LabelItem) it2.next();
            Integer boxNumber = matchIndex[index];
            // A label that claimed no entry goes to the removed list.
            if (boxNumber == null) {
                removed.add(label);
                removedCount++;
            } else {
                LayoutEntry entry = (LayoutEntry) boxes.get(boxNumber.intValue());
                FuriganaAnnotator furiganaAnnotator = FuriganaAnnotator.INSTANCE;
                String text = entry.text;
                Rect boxRect = entry.bounds;
                float boxAngle = entry.angleDeg;
                String sourceText = label.sourceText;
                float labelAngle = label.angleDeg;
                int streak = label.slantUprightStreak;
                Rect labelRect = label.bounds;
                // Text judged dissimilar, or a label with no translation yet, goes back in the
                // matched list for reprocessing with the old label attached.
                if (FuriganaAnnotator.isDissimilar(text, sourceText)) {
                    matched.add(toMatchEntry(entry, label));
                    matchedCount++;
                } else if (label.translatedText.length() == 0) {
                    matched.add(toMatchEntry(entry, label));
                    matchedCount++;
                } else {
                    // When tb1.a holds for the two texts, the entry's confidence range is checked
                    // against the label's stored values to update drift statistics and possibly
                    // the label itself.
                    if (tb1.a(text, sourceText)) {
                        qf2 range = TextMetrics.confidenceRange(entry);
                        float confMin = ((Number) range.a).floatValue();
                        float confMean = ((Number) range.b).floatValue();
                        // Negative confidences are left out. Each usable pair updates the smallest
                        // and largest delta and records the label's confidence at that extreme.
                        if (confMin >= 0.0f && label.sourceConfMin >= 0.0f) {
                            float delta = confMin - label.sourceConfMin;
                            if (sameTextCount == 0 || delta < minDelta) {
                                minDelta = delta;
                                minDeltaConf = label.sourceConfMin;
                            }
                            if (sameTextCount == 0 || delta > maxDelta) {
                                maxDelta = delta;
                                maxDeltaConf = label.sourceConfMin;
                            }
                            sameTextCount++;
                        }
                        // A better reading (higher minimum, or equal minimum and higher mean)
                        // overwrites the caller's LabelItem in place, so later copies carry the
                        // new values.
                        if (confMin > label.sourceConfMin || (confMin == label.sourceConfMin && confMean > label.sourceConfMean)) {
                            label.sourceConfMin = confMin;
                            label.sourceConfMean = confMean;
                        }
                    }
                    boolean challengerWins = false;
                    // Otherwise the entry's text challenges the label's text, and the default tie
                    // keeps the label.
                    if (!tb1.a(text, sourceText)) {
                        qf2 challengerRange = TextMetrics.confidenceRange(entry);
                        float challengerMin = ((Number) challengerRange.a).floatValue();
                        float challengerMean = ((Number) challengerRange.b).floatValue();
                        float incumbentMin = label.sourceConfMin;
                        float incumbentMean = label.sourceConfMean;
                        ContestResult result = ContestResult.TIE;
                        // Identical texts, or texts where one is a near prefix of the other, stay
                        // a tie without scoring.
                        if (!sourceText.equals(text) && !FuriganaAnnotator.isNearPrefix(sourceText, text) && !FuriganaAnnotator.isNearPrefix(text, sourceText)) {
                            boolean incumbentScored = incumbentMin >= 0.0f && incumbentMean >= 0.0f;
                            boolean challengerScored = challengerMin >= 0.0f && challengerMean >= 0.0f;
                            if (incumbentScored && challengerScored) {
                                // Minimum confidence decides first, with a margin of at least
                                // 0.07, and only then the mean. For example, incumbent 0.80
                                // against challenger 0.88 gives CHALLENGER since 0.88 >= 0.87,
                                // while 0.85 falls through to the means.
                                if (challengerMin >= incumbentMin + 0.07f) {
                                    result = ContestResult.CHALLENGER;
                                } else if (incumbentMin >= challengerMin + 0.07f) {
                                    result = ContestResult.INCUMBENT;
                                } else if (challengerMean >= incumbentMean + 0.07f) {
                                    result = ContestResult.CHALLENGER;
                                } else if (incumbentMean >= challengerMean + 0.07f) {
                                    result = ContestResult.INCUMBENT;
                                }
                            }
                            // Confidence gave no winner: fall back to the share of unknown characters
                            if (result == ContestResult.TIE && lang != null) {
                                float incumbentRatio = TextMetrics.unknownCharRatio(sourceText, lang);
                                float challengerRatio = TextMetrics.unknownCharRatio(text, lang);
                                // The lower ratio wins by a margin of 0.1, and this step is
                                // skipped when lang is null. Incumbent 0.30 against challenger
                                // 0.15 gives CHALLENGER because 0.30 >= 0.25.
                                if (incumbentRatio >= challengerRatio + 0.1f) {
                                    result = ContestResult.CHALLENGER;
                                } else if (challengerRatio >= incumbentRatio + 0.1f) {
                                    result = ContestResult.INCUMBENT;
                                }
                            }
                        }
                        // With a logger, the line records both texts abbreviated, their min/mean
                        // confidences and the verdict.
                        if (matchLogger != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("arb inc=«").append(TextMetrics.abbreviate(sourceText)).append("»(").append(label.sourceConfMin).append('/').append(label.sourceConfMean).append(") ch=«").append(TextMetrics.abbreviate(text)).append("»(");
                            sb.append(challengerMin).append('/').append(challengerMean).append(") → ").append(result);
                            matchLogger.log(sb.toString());
                        }
                        challengerWins = result == ContestResult.CHALLENGER;
                    }
                    // A slanted label keeps its slant against an upright entry of nearly the same
                    // size (within 10 px each way) while streak + 1 < 5. Streaks 0 to 3 keep it,
                    // so four upright readings in a row are absorbed before newStreak resets to 0.
                    boolean keepSlant = labelAngle != 0.0f && boxAngle == 0.0f && Math.abs((labelRect.width() - boxRect.width())) <= 10 && Math.abs((labelRect.height() - boxRect.height())) <= 10 && streak + 1 < 5;
                    int newStreak = keepSlant ? streak + 1 : 0;
                    // A winning challenger goes to the matched list for reprocessing and is
                    // counted in both matchedCount and challengerCount.
                    if (challengerWins) {
                        matched.add(toMatchEntry(entry, label));
                        matchedCount++;
                        challengerCount++;
                    } else {
                        boolean unchanged = false;
                        // With all edges within 5 px, the label counts as unchanged when both are
                        // upright, when the rotated corners lie at most 5 px apart, or when the
                        // slant is kept. It is copied only if its streak changed.
                        if (Math.abs(labelRect.left - boxRect.left) <= 5 && Math.abs(labelRect.top - boxRect.top) <= 5 && Math.abs(labelRect.right - boxRect.right) <= 5 && Math.abs(labelRect.bottom - boxRect.bottom) <= 5) {
                            float currentAngle = label.angleDeg;
                            if ((currentAngle == 0.0f && boxAngle == 0.0f) || !(RectGeometry.maxCornerDistance(label.bounds, currentAngle, label.orientedWidth, label.orientedHeight, entry.bounds, entry.angleDeg, entry.orientedWidth, entry.orientedHeight) > 5.0f) || keepSlant) {
                                LabelItem keptLabel = label;
                                if (streak != newStreak) {
                                    keptLabel = LabelItem.copy$default(label, null, null, null, 0.0f, 0.0f, 0.0f, newStreak, 0, null, 507903);
                                }
                                kept.add(keptLabel);
                                unchanged = true;
                            }
                        }
                        if (!unchanged) {
                            // Otherwise the label moves: it takes the entry's bounds and a merged
                            // draw rectangle, plus either its own angle and oriented size (when
                            // keeping slant) or the entry's.
                            Rect drawRect = RectMerger.merge(labelRect, label.drawBounds, boxRect, entry.drawBounds);
                            kept.add(LabelItem.copy$default(label, null, boxRect, null, keepSlant ? labelAngle : boxAngle, keepSlant ? label.orientedWidth : entry.orientedWidth, keepSlant ? label.orientedHeight : entry.orientedHeight, newStreak, 0, drawRect, 231421));
                            movedCount++;
                        }
                        // keptCount covers both unchanged and moved labels, while movedCount
                        // covers only the moved ones.
                        keptCount++;
                    }
                }
            }
            index = nextIndex;
        }
        int boxPosition = 0;
        int unmatchedCount = 0;
        // Entries that no label claimed count as new text and are added with a null label.
        for (Object box : boxes) {
            int nextBoxPosition = boxPosition + 1;
            LayoutEntry unmatchedEntry = (LayoutEntry) box;
            if (!claimed[boxPosition]) {
                matched.add(toMatchEntry(unmatchedEntry, null));
                unmatchedCount++;
            }
            boxPosition = nextBoxPosition;
        }
        // The drift summary is null when no same-text pair had usable confidences.
        return new Verdicts(kept, matched, removed, keptCount, matchedCount, removedCount, unmatchedCount, movedCount, challengerCount, sameTextCount == 0 ? null : new SameTextJitter(sameTextCount, minDelta, minDeltaConf, maxDelta, maxDeltaConf));
    }

    public static final TextRegion toMatchEntry(LayoutEntry group, LabelItem label) {
        // The line count is clamped to at least 1, as in the neighbour test. label is null for
        // entries that no label claimed.
        int size = group.lines.size();
        return new TextRegion(
                group.text,
                group.bounds,
                size < 1 ? 1 : size,
                group.orientation,
                group.alignment,
                label,
                group,
                group.angleDeg,
                group.orientedWidth,
                group.orientedHeight
        );
    }
}
