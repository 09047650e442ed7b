/*
 * A single Comparator class whose kind field picks a branch in compare. In most branches, delegate
 * is a primary comparator whose ties the branch breaks with a secondary key. In the others it is
 * the data the branch compares against: a layout, a target Rational or a conjugator. Tie-breakers
 * cover entry groups, source entries, phrase candidates, audio rows, time segments, voices,
 * numbers and strings. Several kinds take another MultiComparator as delegate, so instances can be
 * chained into multi-level sorts.
 */
package unnamed;

import android.graphics.RectF;
import android.speech.tts.Voice;
import android.util.Rational;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class MultiComparator implements Comparator {
    /**
     * Kinds 0 to 14 have their own branch, and any other value uses the default voice-quality
     * branch.
     */
    public final int kind;
    /**
     * Each kind casts this to a different type, so a kind paired with the wrong delegate fails
     * with ClassCastException on the first comparison.
     */
    public final Object delegate;

    public MultiComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                int compare = ((Comparator) this.delegate).compare(a,b);
                if (compare == 0) {
                    // Groups that are empty or whose entries all match sort after the others
                    boolean allMatchFirst = true;
                    List<SourceEntry> firstEntries = ((EntryGroup) a).entries;
                    for (SourceEntry entry : firstEntries) {
                        if (!SourceEntryCheck.matches(entry)) {
                            allMatchFirst = false;
                            break;
                        }
                    }
                    Integer firstRank = Integer.valueOf(allMatchFirst ? 1 : 0);
                    boolean allMatchSecond = true;
                    List<SourceEntry> secondEntries = ((EntryGroup) b).entries;
                    for (SourceEntry entry : secondEntries) {
                        if (!SourceEntryCheck.matches(entry)) {
                            allMatchSecond = false;
                            break;
                        }
                    }
                    compare = ComparatorUtil.compareValues(firstRank, Integer.valueOf(allMatchSecond ? 1 : 0));
                }
                return compare;
            case 1:
                // Ties go to the group with the smaller minimum entry id.
                int compare2 = ((Comparator) this.delegate).compare(a,b);
                if (compare2 == 0) {
                    Iterator<SourceEntry> it = ((EntryGroup) a).entries.iterator();
                    if (it.hasNext()) {
                        Long l = it.next().id;
                        while (it.hasNext()) {
                            Long l2 = it.next().id;
                            if (l.compareTo(l2) > 0) {
                                l = l2;
                            }
                        }
                        Iterator<SourceEntry> it2 = ((EntryGroup) b).entries.iterator();
                        if (it2.hasNext()) {
                            Long l3 = it2.next().id;
                            while (it2.hasNext()) {
                                Long l4 = it2.next().id;
                                if (l3.compareTo(l4) > 0) {
                                    l3 = l4;
                                }
                            }
                            return ComparatorUtil.compareValues(l, l3);
                        }
                    }
                    // Reached when either group has no entries. The return 0 after it applies only
                    // if reportEmpty returns normally.
                    ErrorReporter2.reportEmpty();
                    return 0;
                }
                return compare2;
            case 2:
                // Ties compare b's maximum priority against a's, so the higher priority sorts
                // first. If a's maximum is 5 and b's is 3, compareValues(3, 5) is negative,
                // putting a first.
                int compare3 = ((MultiComparator) this.delegate).compare(a,b);
                if (compare3 == 0) {
                    Iterator<SourceEntry> it3 = ((EntryGroup) b).entries.iterator();
                    if (it3.hasNext()) {
                        Integer num = it3.next().priority;
                        while (it3.hasNext()) {
                            Integer num2 = it3.next().priority;
                            if (num.compareTo(num2) < 0) {
                                num = num2;
                            }
                        }
                        Iterator<SourceEntry> it4 = ((EntryGroup) a).entries.iterator();
                        if (it4.hasNext()) {
                            Integer num3 = it4.next().priority;
                            while (it4.hasNext()) {
                                Integer num4 = it4.next().priority;
                                if (num3.compareTo(num4) < 0) {
                                    num3 = num4;
                                }
                            }
                            return ComparatorUtil.compareValues(num, num3);
                        }
                    }
                    ErrorReporter2.reportEmpty();
                    return 0;
                }
                return compare3;
            case 3:
                int compare4 = ((SortKeyComparator) this.delegate).compare(a,b);
                if (compare4 == 0) {
                    // Ties go by ascending entry id.
                    return ComparatorUtil.compareValues(Long.valueOf(((SourceEntry) a).id), Long.valueOf(((SourceEntry) b).id));
                }
                return compare4;
            case 4:
                int compare5 = ((IndexComparator) this.delegate).compare(a,b);
                if (compare5 == 0) {
                    return ComparatorUtil.compareValues(Integer.valueOf(((Number) a).intValue()), Integer.valueOf(((Number) b).intValue()));
                }
                return compare5;
            case 5:
                int compare6 = ((SortKeyComparator) this.delegate).compare(a,b);
                if (compare6 == 0) {
                    // Boolean ordering puts non-variant candidates (false) ahead of variants.
                    return ComparatorUtil.compareValues(Boolean.valueOf(((PhraseCandidate) a).isVariant), Boolean.valueOf(((PhraseCandidate) b).isVariant));
                }
                return compare6;
            case 6:
                int compare7 = ((SortKeyComparator) this.delegate).compare(a,b);
                if (compare7 == 0) {
                    return ComparatorUtil.compareValues((String) a, (String) b);
                }
                return compare7;
            case 7:
                int compare8 = ((IndexKeySelector) this.delegate).compare(a,b);
                if (compare8 == 0) {
                    return ComparatorUtil.compareValues((String) a, (String) b);
                }
                return compare8;
            case 8:
                int compare9 = ((IndexKeySelector) this.delegate).compare(a,b);
                if (compare9 == 0) {
                    return ComparatorUtil.compareValues(((LocalAudioRow) a).source, ((LocalAudioRow) b).source);
                }
                return compare9;
            case 9:
                int compare10 = ((MultiComparator) this.delegate).compare(a,b);
                if (compare10 == 0) {
                    LocalAudioRow localAudioRow = (LocalAudioRow) a;
                    // Rank 0 means a non-null, non-blank reading and 1 means none, so on ties rows
                    // with a reading sort first.
                    Integer readingRank = Integer.valueOf(((localAudioRow.reading != null && !StringUtils2.isBlank(localAudioRow.reading)) ? 0 : 1));
                    LocalAudioRow localAudioRow2 = (LocalAudioRow) b;
                    compare10 = ComparatorUtil.compareValues(readingRank, Integer.valueOf(((localAudioRow2.reading != null && !StringUtils2.isBlank(localAudioRow2.reading)) ? 0 : 1)));
                }
                return compare10;
            case 10:
                // The arguments are swapped (b before a), so the larger getRectAvailable value
                // sorts first.
                return ComparatorUtil.compareValues(((AutoSizeLayout) this.delegate).getRectAvailable((RectF) b), ((AutoSizeLayout) this.delegate).getRectAvailable((RectF) a));
            case 11:
                Rational rational = (Rational) a;
                Rational rational2 = (Rational) b;
                Rational rational3 = (Rational) this.delegate;
                float firstValue = rational.floatValue();
                float targetValue = rational3.floatValue();
                // f is the smaller of a's value and the target divided by the larger, so it
                // reaches 1 for an exact match and stays in (0, 1] for positive values.
                float f = firstValue > targetValue ? targetValue / firstValue : firstValue / targetValue;
                float secondValue = rational2.floatValue();
                float targetValue2 = rational3.floatValue();
                // b's closeness is compared against a's, putting the closer ratio first. With
                // target 16/9, a = 4/3 gives 0.75 and b = 16/9 gives 1.0, so b sorts before a.
                return Float.compare(secondValue > targetValue2 ? targetValue2 / secondValue : secondValue / targetValue2, f);
            case 12:
                SpanishVerbConjugator spanishVerbConjugator = (SpanishVerbConjugator) this.delegate;
                String str = (String) a;
                // Strings rank by their position in the delegate's getRules list. A string missing
                // from the list gets indexOf -1 and sorts ahead of every listed one.
                Integer firstIndex = Integer.valueOf(spanishVerbConjugator.getRules().indexOf(str));
                SpanishVerbConjugator spanishVerbConjugator2 = (SpanishVerbConjugator) this.delegate;
                String str2 = (String) b;
                Integer secondIndex = Integer.valueOf(spanishVerbConjugator2.getRules().indexOf(str2));
                return ComparatorUtil.compareValues(firstIndex, secondIndex);
            case 13:
                int compare11 = ((DistanceComparator) this.delegate).compare(a,b);
                if (compare11 == 0) {
                    // Ties put the later startMs first.
                    return ComparatorUtil.compareValues(Long.valueOf(((TimeSegment) b).startMs), Long.valueOf(((TimeSegment) a).startMs));
                }
                return compare11;
            case 14:
                int compare12 = ((MultiComparator) this.delegate).compare(a,b);
                if (compare12 == 0) {
                    return ComparatorUtil.compareValues(((Voice) a).getName(), ((Voice) b).getName());
                }
                return compare12;
            default:
                int compare13 = ((LocaleMatchComparator) this.delegate).compare(a,b);
                if (compare13 == 0) {
                    // b's quality is compared against a's, so on ties higher-quality voices sort
                    // first.
                    return ComparatorUtil.compareValues(Integer.valueOf(((Voice) b).getQuality()), Integer.valueOf(((Voice) a).getQuality()));
                }
                return compare13;
        }
    }
}
