/*
 * Static text-quality helpers. One gives the minimum and average confidence across an OCR group's
 * lines, one gives the share of counted characters that fall outside a given script, and one gives
 * a shortened display form of long strings. The PUNCTUATION set is built once and lets the ratio
 * treat punctuation like digits.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TextMetrics {
    public static final HashSet<Character> PUNCTUATION;

    static {
        HashSet<Character> hashSet = new HashSet<>(CapacityMath.mapCapacity(62));
        StringUtils.addCharsTo(".,!?;:'\"()[]{}<>-\u2013\u2014\u2026\u00b7%&/+*=~@#$\u00ab\u00bb\u201c\u201d\u2018\u2019\u3002\u3001\uff0e\uff0c\uff01\uff1f\uff1a\uff1b\u300c\u300d\u300e\u300f\uff08\uff09\u3008\u3009\u300a\u300b\u3010\u3011\u30fb\uff5e\u2025\u3005\u3007", hashSet);
        PUNCTUATION = hashSet;
    }

    /**
     * Returns (minimum, average) line confidence, or (-1, -1) when missing, empty or any value is negative.
     */
    public static ValuePair confidenceRange(OcrGroup ocrGroup) {
        ValuePair pair;
        Float f = Float.valueOf(-1.0f);
        if (ocrGroup != null) {
            List<LineBox> list = ocrGroup.lines;
            if (list.isEmpty()) {
                pair = new ValuePair(f, f);
            } else {
                // The minimum starts at Float.MAX_VALUE, so the first line's confidence replaces
                // it.
                float floatValue = ((Number) 3.4028235E38f).floatValue();
                float f2 = 0.0f;
                for (LineBox lineBox : list) {
                    float f3 = lineBox.confidence;
                    // One negative confidence ends the whole group with (-1, -1), even after other
                    // lines have been summed.
                    if (f3 < 0.0f) {
                        return new ValuePair(f, f);
                    }
                    floatValue = Math.min(floatValue, f3);
                    f2 += lineBox.confidence;
                }
                // Confidences 0.9, 0.6 and 0.9 give (0.6, 0.8).
                pair = new ValuePair(Float.valueOf(floatValue), Float.valueOf(f2 / list.size()));
            }
        } else {
            pair = new ValuePair(f, f);
        }
        return pair;
    }

    public static float unknownCharRatio(String str, String str2) {
        str.getClass();
        str2.getClass();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < str.length(); i3++) {
            char charAt = str.charAt(i3);
            // Ignorable characters count toward neither total. Digits and PUNCTUATION count as
            // known characters, and any other character is unknown unless isScriptChar accepts it
            // for str2. If only a and b in "ab1" fail that check, the result is 2 / 3.
            if (!CharClasses.isIgnorable(charAt)) {
                i++;
                if (!Character.isDigit(charAt) && !PUNCTUATION.contains(Character.valueOf(charAt))) {
                    Map matcher = LanguageProfiles.profiles;
                    Set scripts = LayoutAnalyzer.openingPunctuation;
                    if (!LayoutAnalyzer.isScriptChar(charAt, str2)) {
                        i2++;
                    }
                }
            }
        }
        // Empty or all-ignorable input yields 0 instead of dividing by zero.
        if (i == 0) {
            return 0.0f;
        }
        return (float) i2 / i;
    }

    public static String abbreviate(String str) {
        str.getClass();
        // Strings of up to 12 chars are returned unchanged. A longer one keeps its first 7 and
        // last 4 chars around an ellipsis, 12 chars in all, whatever its length.
        if (str.length() <= 12) {
            return str;
        }
        return CommonHelpers.concatThree(StringUtils.takeFirst(7, str), "\u2026", StringUtils.takeLast(4, str));
    }
}
