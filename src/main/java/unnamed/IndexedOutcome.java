package unnamed;

import com.lorvirix.model.DictionaryResponse;

import java.util.List;

/**
 * A lookup whose senses were translated as one list, one text per sense across all entries; when
 * no per-sense translation came back, fallbackText holds a translation of the whole definition.
 */
public final class IndexedOutcome implements PageData {
    public final DictionaryResponse response;
    public final List<String> translations;
    public final String fallbackText;

    public IndexedOutcome(DictionaryResponse response, List<String> translations, String fallbackText) {
        this.response = response;
        this.translations = translations;
        this.fallbackText = fallbackText;
    }

    @Override
    public final DictionaryResponse getResponse() {
        return this.response;
    }
}
