package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

// Accent and tone-mark helpers: stripping marks for comparison, and writing numbered pinyin
// ("ni3 hao3") with tone marks.
public final class DiacriticsStripper {
    public static final DiacriticsStripper INSTANCE = new DiacriticsStripper();
    public static final RegexPattern normalizer = new RegexPattern("\\[([^\\]]+)\\]");

    // Decomposes the text (NFD) and drops the combining marks.
    public static String strip(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return TextNormalizer.COMBINING_MARKS.replaceAll2(decomposed, "");
    }

    public static String normalize(String syllable) {
        return PinyinText.normalize(syllable);
    }

    // Each syllable of a numbered reading gets its tone mark.
    public static String convert(String reading) {
        List<String> syllables = new ArrayList<>();
        for (Object part : TextNormalizer.WHITESPACE.split(reading.trim())) {
            String syllable = (String) part;
            if (syllable.length() != 0) {
                syllables.add((String) new ValueExtractor(10).transform(syllable));
            }
        }
        return String.join(" ", syllables);
    }

    // Key for comparing pinyin readings: each syllable normalized, joined by single spaces.
    public static String canonicalPinyin(String reading) {
        List<String> syllables = new ArrayList<>();
        for (Object part : TextNormalizer.WHITESPACE.split(reading.trim())) {
            String syllable = (String) part;
            if (syllable.length() != 0) {
                syllables.add(PinyinText.normalize(syllable));
            }
        }
        return String.join(" ", syllables);
    }
}
