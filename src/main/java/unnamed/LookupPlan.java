package unnamed;

import com.lorvirix.model.DictionaryEntry;
import java.util.List;
import java.util.Map;

/**
 * The words of one sentence looked up for a card: entries by expression, readings by expression, glosses by
 * expression, and the lookup they came from. Read from Kotlin as words, notes, details and readingMatch
 * (ParsedWords there).
 */
public final class LookupPlan {
    public final Map fieldMap;
    public final Map customMap;
    public final Map extraMap;
    private final Object source;

    public LookupPlan(Map<String, List<DictionaryEntry>> fieldMap, Map<String, String> customMap, Map<String, List<String>> extraMap, Object source) {
        this.fieldMap = fieldMap;
        this.customMap = customMap;
        this.extraMap = extraMap;
        this.source = source;
    }

    public final Map<String, List<DictionaryEntry>> getWords() {
        return this.fieldMap;
    }

    public final Map<String, String> getNotes() {
        return this.customMap;
    }

    public final Map<String, List<String>> getDetails() {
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
