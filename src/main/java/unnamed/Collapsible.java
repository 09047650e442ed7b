package unnamed;

import java.util.Set;

public interface Collapsible {
    Set getNames();

    /**
     * Reports false unless overridden. Only getNames must be implemented.
     */
    default boolean isCollapsed() {
        return false;
    }
}
