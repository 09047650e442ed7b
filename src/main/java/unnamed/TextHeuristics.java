/*
 * Line-level text tests and small numeric helpers, reading character sets from LineClusterer. The
 * string tests trim the text and then look at its first or last characters or count brackets; the
 * numeric helpers take a median, a ratio and a formatted number. Null text or identifier fails
 * fast through getClass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class TextHeuristics {

    public static final boolean endsWithColon(String text) {

        text.getClass();

        // Both ends are trimmed, so spaces after a final colon do not hide it.
        String textA = StringUtils.trim(text).toString();

        return StringSearch.endsWith(textA, ":", false) || StringSearch.endsWith(textA, "", false);
        
    }

    public static final boolean endsWithCloser(String text) {

        text.getClass();

        String textA = StringUtils.trimEnd(text).toString();

        // Strips closing quotes one at a time, trimming any spaces before each, so a sentence end
        // followed by quotes and spaces still counts; text made only of quotes ends empty and
        // returns false.
        while (textA.length() > 0 && LineClusterer.QUOTE_CHARS.contains(StringUtils.last(textA))) {

            textA = StringUtils.trimEnd(StringUtils.dropLast(1, textA)).toString();

        }

        return textA.length() > 0 && LineClusterer.SENTENCE_END.contains(StringUtils.last(textA));

    }

    public static final boolean startsWithCapital(String text, String identifier) {

        text.getClass();

        identifier.getClass();

        // Returns true when the trimmed text starts with a closing bracket, or with a lowercase
        // letter for a language not in CJK_LANGUAGES; blank text returns false.
        String textA = StringUtils.trimStart(text).toString();

        if (textA.length() != 0) {

            if (LineClusterer.CLOSE_BRACKETS.contains(textA.charAt(0))) {

                return true;

            }

            if (!LineClusterer.CJK_LANGUAGES.contains(identifier) && Character.isLowerCase(textA.charAt(0))) {

                return true;

            }

            return false;
            
        }

        return false;
        
    }

    public static final double median(ArrayList list) {

        // The list must not be empty: with size 0 the even branch asks for index -1.
        List listA = CollectionUtils.sorted(list);

        // For 3, 1, 2 the middle of 1, 2, 3 gives 2.0; for 4, 1, 3, 2 the two middles 2 and 3
        // average to 2.5.
        if (listA.size() % 2 == 1) {

            return ((Number) listA.get(listA.size() / 2)).doubleValue();

        }

        return (((Number) listA.get(listA.size() / 2 - 1)).doubleValue() + ((Number) listA.get(listA.size() / 2)).doubleValue()) / 2.0;

    }

    public static final String formatDouble(double value) {

        String format = "";

        // Locale.US fixes the decimal separator whatever the device locale; the value goes in as a
        // one-element argument array.
        String formatA = String.format(Locale.US, format, Arrays.copyOf(new Object[] {value}, 1));

        return formatA;

    }

    public static final double ratio(double value1, double value2) {

        // The denominator is never below 1.0, so there is no division by zero: ratio(2, 8) is 8 /
        // 2 = 4.0, while ratio(0.5, 3) divides by 1.0 and gives 3.0.
        double maxValue = Math.max(1.0, Math.min(value1, value2));

        return Math.max(value1, value2) / maxValue;
        
    }

    public static final boolean isMostlyDrawn(String text, String identifier) {

        text.getClass();
        identifier.getClass();
        
        String textA = StringUtils.trim(text).toString();

        if (textA.length() == 0) {

            return false;

        }

        // The line counts as open at once when its last character is in MIDDLE_PUNCTUATION, or
        // when it is in KANA_PARTICLES and the identifier equals the literal it is compared with;
        // otherwise brackets decide.
        if (!LineClusterer.MIDDLE_PUNCTUATION.contains(StringUtils.last(textA))
            && (!identifier.equals("") || !LineClusterer.KANA_PARTICLES.contains(StringUtils.last(textA)))) {

            int i = 0;

            // Both loops scan the whole trimmed text; two openers against one closer gives true,
            // one of each gives false.
            for (int j = 0; j < textA.length(); j++) {

                char ch = ((CharSequence) textA).charAt(j);

                if (LineClusterer.OPEN_BRACKETS.contains(ch)) {

                    i++;

                }
                
            }

            int k = 0;
            
            for (int j = 0; j < textA.length(); j++) {

                char ch = ((CharSequence) textA).charAt(j);

                if (LineClusterer.CLOSE_BRACKETS.contains(ch)) {

                    k++;

                }
                
            }

            // Only an unclosed opening bracket keeps the line open.
            if (i > k) {

                return true;

            }

            return false;
            
        }

        return true;

    }

}
