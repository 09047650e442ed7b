package unnamed;

import com.lorvirix.model.DictionaryResponse;

import java.util.List;

/**
 * A lookup whose senses were translated gloss by gloss; glosses is also read as senseTranslations.
 */
public final class FullOutcome implements PageData {
    public final DictionaryResponse response;
    public final List<IndexedGloss> glosses;
    public final List<IndexedGloss> senseTranslations;

    public FullOutcome(DictionaryResponse response, List<IndexedGloss> glosses) {
        glosses.getClass();
        this.response = response;
        this.glosses = glosses;
        this.senseTranslations = glosses;
    }

    @Override
    public final DictionaryResponse getResponse() {
        return this.response;
    }
}
