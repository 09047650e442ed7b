package unnamed;

import java.util.Map;

public final class TranslationMapHolder {
    public final Map translations;

    public TranslationMapHolder(Map translations) {
        this.translations = translations;
    }
}
