package unnamed;

import com.lorvirix.model.DictionaryResponse;

import java.util.List;

/**
 * A lookup whose senses were translated as one list, one text per sense across all entries; a
 * missing text leaves that sense untranslated.
 */
public final class PartialOutcome implements PageData {
    public final DictionaryResponse response;
    public final List<String> translations;

    public PartialOutcome(DictionaryResponse response, List<String> translations) {
        this.response = response;
        this.translations = translations;
    }

    @Override
    public final DictionaryResponse getResponse() {
        return this.response;
    }
}
