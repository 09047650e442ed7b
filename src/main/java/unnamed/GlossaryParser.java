package unnamed;

import com.lorvirix.model.DictionaryEntry;

import java.util.Collections;
import java.util.List;

/**
 * The glossary of a card's word: a dictionary entry of the word with its senses, and the meaning
 * text shown when there are no senses.
 */
public final class GlossaryParser {
    public static WordCardDefinition parse(String word, String meaning, List senses) {
        // 4030 leaves every entry field but the headword and the senses at its default.
        DictionaryEntry entry = new DictionaryEntry(word, null, null, null, null, null, senses, 0, null, false, false, null, 4030, null);
        return new WordCardDefinition(meaning, entry, Collections.singletonList(entry), null, "en",
                Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptyMap());
    }
}
