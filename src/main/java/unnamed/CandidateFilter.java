/*
 * Trims and screens text lines. Each line holding exactly one span has its leading and trailing
 * runs of '|', CharUtil.isWordChar and wordBoundaryChars characters cut off, with its character
 * boxes filtered and re-based to the shorter text. The line is then kept and rebuilt around that
 * span, or dropped. The keep test uses the line's ratio, its allowCjk flag and, for low-ratio
 * lines, the share of characters that LayoutAnalyzer.isScriptChar accepts for the given script.
 * Lines with zero or several spans pass through unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CandidateFilter {
    /**
     * Characters trimmed from span ends like '|' and word characters, and never counted when
     * looking for a character that decides the keep test.
     */
    public static final Set wordBoundaryChars = SetUtils.setOf(new Character[]{});
    /**
     * Characters the keep test skips along with word and boundary characters; unlike boundary
     * characters they are not trimmed.
     */
    public static final Set skipChars = SetUtils.setOf(new Character[]{});

    /** Trims boundary characters from single-span lines and drops lines that look like noise. */
    public static ArrayList filterCandidates(String script, List lines) {
        ArrayList result = new ArrayList<>();
        for (TextLine line : (List<TextLine>) lines) {
            // Only single-span lines are trimmed and screened; all others go straight to the add
            // at the end of the loop.
            if (line.spans.size() == 1) {
                TextSpan np = (TextSpan) line.spans.get(0);
                float ratio = line.ratio;
                boolean allowCjk = line.allowCjk;
                String text = np.text;
                Set boundary = CandidateFilter.wordBoundaryChars;
                // lead counts the leading run of '|', word and boundary characters; text made only
                // of such characters gives lead equal to its length.
                int lead = 0;
                while (lead < text.length()) {
                    char ch = text.charAt(lead);
                    if (ch != '|' && !CharUtil.isWordChar(ch) && !boundary.contains(ch)) {
                        break;
                    }
                    lead++;
                }
                int trail;
                // The trailing scan is capped at length minus lead so the two runs never overlap;
                // when everything was already counted by lead, trail stays 0, the trimmed text is
                // empty and the blank check drops it.
                for (trail = 0; trail < text.length() - lead; trail++) {
                    char ch2 = text.charAt(text.length() - 1 - trail);
                    if (ch2 != '|' && !CharUtil.isWordChar(ch2) && !boundary.contains(ch2)) {
                        break;
                    }
                }
                if (lead > 0 || trail > 0) {
                    String str = np.text;
                    List labels = np.labels;
                    int end = str.length() - trail;
                    Iterable boxes = np.boxes;
                    ArrayList charBoxes = new ArrayList<>();
                    for (Object element : boxes) {
                        int offset = ((CharBox) element).offset;
                        // Keeps only boxes whose offset lies in [lead, end); for "|x|" with x not
                        // trimmable, lead is 1, end is 2, and only the box at offset 1 survives.
                        if (lead <= offset && offset < end) {
                            charBoxes.add(element);
                        }
                    }
                    ArrayList shiftedCharBoxes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(charBoxes, 10));
                    int size = charBoxes.size();
                    for (int i = 0; i < size; i++) {
                        CharBox charBox = (CharBox) charBoxes.get(i);
                        // Offsets are moved back by lead so they index the trimmed string; in that
                        // example the box at 1 becomes 0.
                        shiftedCharBoxes.add(CharBox.withOffset(charBox, charBox.offset - lead));
                    }
                    String trimmed = str.substring(lead, end);
                    // Labels are cleared whenever the text was trimmed; an already empty list is
                    // left as it is.
                    if (!labels.isEmpty()) {
                        labels = EmptyListValue.INSTANCE;
                    }
                    np = TextSpan.copy$default(np, trimmed, labels, shiftedCharBoxes, 0, 102);
                }
                String candidate = np.text;
                // Falling out of this block sets np to null and drops the line; only break keep
                // skips that step.
                keep: {
                    // The decision is made at the first character that is not a word, boundary or
                    // skip character; a blank candidate, or one with no such character, is
                    // dropped.
                    if (!StringUtils.isBlank(candidate)) {
                        for (int i = 0; i < candidate.length(); i++) {
                            char ch3 = candidate.charAt(i);
                            if (!CharUtil.isWordChar(ch3) && !boundary.contains(ch3) && !CandidateFilter.skipChars.contains(ch3)) {
                                // Ratios in [0, 0.35) count as low confidence; negative or NaN
                                // ratios do not.
                                boolean lowConfidence = ratio >= 0.0F && ratio < 0.35F;
                                // A single character is dropped at low confidence; otherwise, with
                                // allowCjk set, a non-CJK character is also dropped if the ratio
                                // is not at least 0.35, which at this point leaves only negative
                                // or NaN ratios.
                                if (candidate.length() == 1) {
                                    if (lowConfidence) {
                                        break;
                                    }
                                    char ch4 = candidate.charAt(0);
                                    // Covers CJK Unified Ideographs U+4E00–U+9FFF and Extension A
                                    // U+3400–U+4DBF.
                                    boolean isCjk = ('\u4e00' <= ch4 && ch4 < '\ua000') || ('\u3400' <= ch4 && ch4 < '\u4dc0');
                                    if (allowCjk && !isCjk && !(ratio >= 0.35F)) {
                                        break;
                                    }
                                    break keep;
                                }
                                if (lowConfidence) {
                                    // Low-confidence lines need enough characters of the expected script.
                                    int scriptCount = 0;
                                    for (int i2 = 0; i2 < candidate.length(); i2++) {
                                        if (LayoutAnalyzer.isScriptChar(candidate.charAt(i2), script)) {
                                            scriptCount++;
                                        }
                                    }
                                    // At least 30% must be script characters: 2 of 10 gives 0.2
                                    // and drops the line, 3 of 10 gives 0.3 and keeps it.
                                    if ((float) scriptCount / candidate.length() < 0.3F) {
                                        break;
                                    }
                                }
                                break keep;
                            }
                        }
                    }
                    np = null;
                }
                if (np == null) {
                    line = null;
                } else {
                    // The kept line takes the trimmed text and a list holding only this span.
                    line = TextLine.copy$default(line, np.text, null, ListUtils.listOf(np), 110);
                }
            }
            if (line != null) {
                result.add(line);
            }
        }
        return result;
    }
}
