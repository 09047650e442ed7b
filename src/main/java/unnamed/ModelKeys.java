package unnamed;

import java.util.TreeSet;

/**
 * Names an OCR pack for the import screen's settings key: its kind and the names it covers, so
 * resolving another pack gives another key.
 */
public final class ModelKeys {
    public static final String key(Collapsible model) {
        return model.getClass().getSimpleName() + new TreeSet(model.getNames());
    }
}
