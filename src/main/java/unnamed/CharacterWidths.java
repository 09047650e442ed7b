/*
 * Gives per-character layout metrics for text in Latin, Cyrillic, kana, CJK, Hangul and common
 * punctuation. Each metric has an advance width, an inner left offset and a flag for whether the
 * character counts toward the longest line. widthOf checks a character against these tables in a
 * fixed order and returns the first match, or null when the character is not covered. The static
 * blocks fill the punctuation map and build the combining-mark sets from code ranges once, during
 * class initialization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

public abstract class CharacterWidths {

    // --- Width groups by script/type ---

    public static final Set<Character> NARROW_LATIN_LOWER = StringUtils.charSet("acemnorsuvwxz");
    /**
     * Lowercase Latin letters that widthOf gives width 0.80 and no offset.
     */
    public static final Set<Character> TALL_LATIN_LOWER = StringUtils.charSet("bdfhkl");
    /**
     * Lowercase Latin letters that widthOf gives width 0.575 and offset 0.22.
     */
    public static final Set<Character> DESCENDER_LATIN = StringUtils.charSet("gpqy");

    /**
     * Cyrillic lowercase that widthOf gives width 0.575 and offset 0.22.
     */
    public static final Set<Character> DESCENDER_CYRILLIC = StringUtils.charSet("ру");
    /**
     * Cyrillic lowercase that widthOf gives width 0.575 and offset 0.125.
     */
    public static final Set<Character> TALL_CYRILLIC = StringUtils.charSet("дцщ");
    // Uppercase Cyrillic that get a 0.125 offset
    public static final Set<Character> CYRILLIC_UPPER_WIDE = StringUtils.charSet("ЦЩД");

    // Small hiragana and katakana
    public static final Set<Character> SMALL_KANA = StringUtils.charSet("ぁぃぅぇぉっゃゅょゎゕゖァィゥェォッャュョヮヵヶ");

    /**
     * Checked before the fullwidth remap, so the fullwidth comma and full stop get 0.25 here
     * rather than the metrics of their ASCII forms.
     */
    public static final Set<Character> IDEOGRAPHIC_COMMA = StringUtils.charSet("、。，．");
    /**
     * The fullwidth parentheses in this set are matched here before the fullwidth remap, so they
     * get full-width metrics rather than the ASCII bracket entry.
     */
    public static final Set<Character> IDEOGRAPHIC_BRACKETS = StringUtils.charSet("「」『』【】〔〕（）");

    // Punctuation group width/offset constants:
    public static final LinkedHashMap<Character, CharMetrics> PUNCTUATION_WIDTHS = new LinkedHashMap<>();

    static {
        // Each call assigns the same metrics to every character in its string; a character listed
        // again in a later call would replace the earlier metrics.
        putWidths(PUNCTUATION_WIDTHS, ".…", 0.12, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, "·", 0.55, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, ",", 0.12, 0.18, false);
        putWidths(PUNCTUATION_WIDTHS, ":", 0.575, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, ";", 0.575, 0.18, false);
        putWidths(PUNCTUATION_WIDTHS, "!?", 0.755, 0.0, true);
        putWidths(PUNCTUATION_WIDTHS, "'’‘\"“”", 0.755, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, "-–—", 0.35, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, "~", 0.45, 0.0, false);
        // Brackets share one width and offset and count toward the longest line.
        putWidths(PUNCTUATION_WIDTHS, "()[]{}", 0.80, 0.18, true);
        putWidths(PUNCTUATION_WIDTHS, "/\\", 0.80, 0.125, true);
        putWidths(PUNCTUATION_WIDTHS, "&%#", 0.755, 0.0, true);
        putWidths(PUNCTUATION_WIDTHS, "*", 0.755, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, "$", 0.80, 0.125, true);
        putWidths(PUNCTUATION_WIDTHS, "@", 0.755, 0.18, true);
        putWidths(PUNCTUATION_WIDTHS, "+<>", 0.55, 0.0, false);
        putWidths(PUNCTUATION_WIDTHS, "=", 0.45, 0.0, false);
        // These entries are looked up first, so two of them that lie in the katakana block and one
        // in the fullwidth range get 0.55 instead of the kana or remapped metrics.
        putWidths(PUNCTUATION_WIDTHS, "\u30fc\u30fb\u301c\uff5e", 0.55, 0.0, false);
    }

    /** Combining marks above the base letter: U+0300–U+0315 and U+0340–U+0344. */
    public static final Set<Character> COMBINING_ABOVE;

    /** Combining marks below the base letter. */
    public static final Set<Character> COMBINING_BELOW;

    public static final Set<Character> KANA_COMBINING_MARKS;

    static {
        // Builds the code list from two ranges, then narrows each value to a char for the set.
        CodeRange aboveFirst = new CodeRange(0x0300, 0x0315, 1);
        CodeRange aboveSecond = new CodeRange(0x0340, 0x0344, 1);
        ArrayList aboveCodes;
        // Either branch yields the concatenation of both ranges in order; the check only decides
        // how the list is built.
        if ((Object) aboveFirst instanceof Collection) {
            aboveCodes = CollectionUtils.plus((Collection) (Object) aboveFirst, aboveSecond);
        } else {
            aboveCodes = new ArrayList<>();
            IterableUtils.addAll(aboveCodes, aboveFirst);
            IterableUtils.addAll(aboveCodes, aboveSecond);
        }
        ArrayList aboveChars = new ArrayList<>(SizeUtils.sizeOrDefault(aboveCodes, 10));
        int aboveSize = aboveCodes.size();
        for (int index = 0; index < aboveSize; index++) {
            Object code = aboveCodes.get(index);
            // Every code here is below 0xFFFF, so the narrowing cast does not lose bits.
            aboveChars.add(Character.valueOf((char) ((Number) code).intValue()));
        }
        COMBINING_ABOVE = CollectionUtils.toSet(aboveChars);

        CodeRange belowFirst = new CodeRange(0x0316, 0x0319, 1);
        CodeRange belowSecond = new CodeRange(0x031C, 0x0333, 1);
        ArrayList belowStart;
        if ((Object) belowFirst instanceof Collection) {
            belowStart = CollectionUtils.plus((Collection) (Object) belowFirst, belowSecond);
        } else {
            belowStart = new ArrayList<>();
            IterableUtils.addAll(belowStart, belowFirst);
            IterableUtils.addAll(belowStart, belowSecond);
        }
        // Appends three more ranges and two explicit pairs of code points to the first two ranges,
        // in ascending order.
        ArrayList belowCodes = CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(
                belowStart,
                new CodeRange(0x0339, 0x033C, 1)),
                new CodeRange(0x0347, 0x0349, 1)),
                ListUtils.listOf(new Integer[]{0x034D, 0x034E})),
                new CodeRange(0x0353, 0x0356, 1)),
                ListUtils.listOf(new Integer[]{0x0359, 0x035A}));
        ArrayList belowChars = new ArrayList<>(SizeUtils.sizeOrDefault(belowCodes, 10));
        int belowSize = belowCodes.size();
        for (int index = 0; index < belowSize; index++) {
            Object code = belowCodes.get(index);
            belowChars.add(Character.valueOf((char) ((Number) code).intValue()));
        }
        COMBINING_BELOW = CollectionUtils.toSet(belowChars);

        KANA_COMBINING_MARKS = SetUtils.setOf(new Character[]{
                '\u031B',  // COMBINING HORN
                '\u3099',  // COMBINING KATAKANA-HIRAGANA VOICED SOUND MARK
                '\u309A'   // COMBINING KATAKANA-HIRAGANA SEMI-VOICED SOUND MARK
        });
    }

    /**
     * Shares one CharMetrics instance among all characters of the string; a key already in the map
     * keeps its insertion position but gets the new value.
     */
    public static final void putWidths(LinkedHashMap map, String chars, double advanceWidth, double innerLeftOffset, boolean includeInLongestLine) {
        for (int i = 0, n = chars.length(); i < n; i++) {
            map.put(chars.charAt(i), new CharMetrics(advanceWidth, innerLeftOffset, includeInLongestLine));
        }
    }

    /**
     * Returns the first matching rule in this order: supplementary ideographs, the punctuation
     * map, ideographic commas and brackets, small kana, full-width kana, CJK and Hangul, halfwidth
     * katakana, the fullwidth remap, digits, then Latin and Cyrillic letters. Anything else gives
     * null, so callers must handle null.
     */
    public static CharMetrics widthOf(int codePoint) {
        // Above the BMP only the ideograph range in isCjk matches; for example, an emoji gives
        // null.
        if (codePoint > 0xFFFF) {
            // Supplementary ideographs use the full-width metrics
            return isCjk(codePoint) ? new CharMetrics(0.88, 0.12, true) : null;
        }

        // The code point is at most 0xFFFF here, so the cast is exact.
        final char c = (char) codePoint;
        final CharMetrics punctuationMetrics = PUNCTUATION_WIDTHS.get(c);
        if (punctuationMetrics != null) return punctuationMetrics;

        if (IDEOGRAPHIC_COMMA.contains(c)) return new CharMetrics(0.25, 0.0, false);
        if (IDEOGRAPHIC_BRACKETS.contains(c)) return new CharMetrics(0.88, 0.12, true);

        // Small kana are narrower than regular kana
        if (SMALL_KANA.contains(c)) return new CharMetrics(0.62, 0.08, true);

        // Hiragana (U+3040–U+309F), katakana (U+30A0–U+30FF), CJK ideographs and Hangul are full-width
        if ((0x3040 <= codePoint && codePoint < 0x30A0) || (0x30A0 <= codePoint && codePoint < 0x3100) || isCjk(codePoint))
            return new CharMetrics(0.88, 0.12, true);

        // Halfwidth katakana (U+FF66–U+FF9D) use full-width metrics; fullwidth ASCII variants (U+FF01–U+FF5E)
        // are measured like their ASCII counterparts
        if (0xFF66 <= codePoint && codePoint < 0xFF9E) return new CharMetrics(0.88, 0.12, true);
        // Maps a fullwidth form to its ASCII counterpart and measures that instead; for example,
        // U+FF21 minus 0xFEE0 gives U+0041 'A', which gets 0.755 with no offset.
        if (0xFF01 <= codePoint && codePoint < 0xFF5F) return widthOf(codePoint - 0xFEE0);

        // Character.isDigit also accepts non-ASCII decimal digits, so these get the same 0.755
        // width.
        final boolean isDigit = Character.isDigit(c);
        if (isDigit) return new CharMetrics(0.755, 0.0, true);

        // Basic Latin lowercase (a–z, U+0061–U+007A)
        if (0x0061 <= c && c < 0x007B) {
            // The groups plus t, i and j cover all 26 letters a–z, so no lowercase ASCII letter
            // reaches the final null.
            if (NARROW_LATIN_LOWER.contains(c)) return new CharMetrics(0.575, 0.0, true);
            if (TALL_LATIN_LOWER.contains(c)) return new CharMetrics(0.80, 0, true);
            if (DESCENDER_LATIN.contains(c)) return new CharMetrics(0.575, 0.22, true);
            if (c == 't' || c == 'i') return new CharMetrics(0.73, 0, true);
            if (c == 'j') return new CharMetrics(0.73, 0.22, true);
        }
        // Basic Latin uppercase (A-Z, U+0041–U+005A)
        else if (0x0041 <= c && c < 0x005B) {
            // All uppercase Latin letters share width 0.755, and only Q gets an offset.
            return new CharMetrics(0.755, c == 'Q' ? 0.125 : 0, true);
        }
        // Cyrillic lowercase (U+0430–U+044F)
        else if (0x0430 <= c && c < 0x0450) {
            // The range ends before U+0451, so ё falls through to null.
            if (c == 'б') return new CharMetrics(0.80, 0.0, true);
            if (c == 'ф') return new CharMetrics(0.80, 0.22, true);
            if (DESCENDER_CYRILLIC.contains(c)) return new CharMetrics(0.575, 0.22, true);
            if (TALL_CYRILLIC.contains(c)) return new CharMetrics(0.575, 0.125, true);
            return new CharMetrics(0.575, 0.0, true);
        }
        // Cyrillic uppercase (U+0410–U+042F)
        else if (0x0410 <= c && c < 0x0430) {
            // The range starts at U+0410, so Ё at U+0401 is not matched and gives null.
            return new CharMetrics(0.755, CYRILLIC_UPPER_WIDE.contains(c) ? 0.125 : 0.0, true);
        }
        // Latin Extended-A d with stroke
        else if (codePoint == 0x0111) {
            // đ (U+0111)
            return new CharMetrics(0.80, 0.0, true);
        } else if (codePoint == 0x0110) {
            // Đ (U+0110)
            return new CharMetrics(0.755, 0, true);
        }

        // Space, Greek and any other script not listed here end up with no metrics.
        return null;
    }

    /**
     * CJK ideograph and Hangul blocks (kana are handled separately).
     */
    public static boolean isCjk(int c) {
        // Each upper bound is exclusive; for example, 0xAC00 through 0xD7A3 are Hangul syllables,
        // and 0xD7A4 is not.
        return (0x3400 <= c && c < 0x4DC0)    // CJK Extension A
                || (0x4E00 <= c && c < 0xA000) // CJK Unified Ideographs
                || (0xF900 <= c && c < 0xFB00) // CJK Compatibility Ideographs
                || (0x20000 <= c && c < 0x2FA20) // Supplementary ideographs
                || (0xAC00 <= c && c < 0xD7A4) // Hangul Syllables
                || (0x1100 <= c && c < 0x1200) // Hangul Jamo
                || (0x3130 <= c && c < 0x3190);  // Hangul Compat Jamo
    }
}
