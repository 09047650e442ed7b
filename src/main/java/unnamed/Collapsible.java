package unnamed;

import java.util.Set;

public interface Collapsible {
    Set<String> getNames();

    /**
     * Reports false unless overridden. Only getNames must be implemented.
     */
    default boolean isCollapsed() {
        return false;
    }

    /**
     * The id a saved pack selection names this pack by: its first name, as the OCR settings
     * store it; a pack without names (the built-in recognizers) by its ModelKeys key.
     */
    /** The model packs this pack needs installed: its names. */
    default Set<String> requiredModels() {
        return getNames();
    }

    default String getFallbackId() {
        Set<String> names = getNames();
        return names.isEmpty() ? ModelKeys.key(this) : names.iterator().next();
    }
}
