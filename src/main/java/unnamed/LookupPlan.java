package unnamed;

import java.util.Map;

/**
 * The words of one sentence looked up for a card, keyed by expression: (reading, definition, frequency score),
 * the surface each matched, its enrichment (pitch, frequencies, common flag, senses), and the lookup they came from. Read from Kotlin as words, notes, details and readingMatch
 * (ParsedWords there).
 */
public class LookupPlan {
    public final Map fieldMap;
    public final Map customMap;
    public final Map extraMap;
    /** fieldMap, customMap and extraMap under the names the result launcher reads them. */
    public final Map<String, um3<String, String, Integer>> words;
    public final Map<String, String> wordIds;
    public final Map<String, WordEnrichment> wordMeta;
    private final Object source;

    public LookupPlan(Map<String, um3<String, String, Integer>> fieldMap, Map<String, String> customMap, Map<String, WordEnrichment> extraMap, Object source) {
        this.fieldMap = fieldMap;
        this.customMap = customMap;
        this.extraMap = extraMap;
        this.words = fieldMap;
        this.wordIds = customMap;
        this.wordMeta = extraMap;
        this.source = source;
    }

    public final Map<String, um3<String, String, Integer>> getWords() {
        return this.fieldMap;
    }

    public final Map<String, String> getNotes() {
        return this.customMap;
    }

    public final Map<String, WordEnrichment> getDetails() {
        return this.extraMap;
    }

    public final ReadingMatch getReadingMatch() {
        Object source = this.source;
        if (source instanceof ReadingMatch) {
            return (ReadingMatch) source;
        }
        return null;
    }
}
