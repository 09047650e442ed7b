package unnamed;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-word maps of the dictionary candidates for card building, keyed by the candidate's word in
 * list order. Terms map a word to (reading, definition, frequency score), readings to the surface
 * it matched in the text, glosses to its pitch, frequencies, common flag and senses.
 */
public final class ListBuilder {
    public static Map<String, um3<String, String, Integer>> collectTerms(List<?> entries) {
        LinkedHashMap<String, um3<String, String, Integer>> terms = new LinkedHashMap<>();
        for (Iterator<?> iterator = entries.iterator(); iterator.hasNext();) {
            CandidateEntry entry = (CandidateEntry) iterator.next();
            terms.put(entry.word, new um3<>(entry.reading, entry.definition, Integer.valueOf(entry.freqScore)));
        }
        return terms;
    }

    public static Map<String, String> collectReadings(List<?> entries) {
        LinkedHashMap<String, String> surfaces = new LinkedHashMap<>();
        for (Iterator<?> iterator = entries.iterator(); iterator.hasNext();) {
            CandidateEntry entry = (CandidateEntry) iterator.next();
            surfaces.put(entry.word, entry.matchedText);
        }
        return surfaces;
    }

    public static Map<String, WordEnrichment> collectGlosses(List<?> entries) {
        LinkedHashMap<String, WordEnrichment> enrichments = new LinkedHashMap<>();
        for (Iterator<?> iterator = entries.iterator(); iterator.hasNext();) {
            CandidateEntry entry = (CandidateEntry) iterator.next();
            enrichments.put(entry.word, new WordEnrichment(entry.pitch, entry.frequencies, entry.isCommon, entry.senses));
        }
        return enrichments;
    }

    public static Map<String, um3<String, String, Integer>> extractPrimary(List<?> entries) {
        return collectTerms(entries);
    }

    public static Map<String, String> extractSecondary(List<?> entries) {
        return collectReadings(entries);
    }

    public static Map<String, WordEnrichment> extractTertiary(List<?> entries) {
        return collectGlosses(entries);
    }

    public static Map<String, um3<String, String, Integer>> firstOf(List<?> entries) {
        return collectTerms(entries);
    }

    public static Map<String, String> secondOf(List<?> entries) {
        return collectReadings(entries);
    }

    public static Map<String, WordEnrichment> thirdOf(List<?> entries) {
        return collectGlosses(entries);
    }

    public static Map<String, um3<String, String, Integer>> tagsOf(List<?> entries) {
        return collectTerms(entries);
    }

    public static Map<String, String> entriesOf(List<?> entries) {
        return collectReadings(entries);
    }

    public static Map<String, WordEnrichment> allTagsOf(List<?> entries) {
        return collectGlosses(entries);
    }

    /**
     * The text in compatibility form without white space, so that OCR text and a dictionary form
     * compare equal when only spacing or character width differ.
     */
    public static String normalize(String text) {
        String folded = Normalizer.normalize(text, Normalizer.Form.NFKC);
        StringBuilder sb = new StringBuilder(folded.length());
        for (int i = 0; i < folded.length(); i++) {
            char c = folded.charAt(i);
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
