package unnamed;

import java.util.LinkedHashSet;

/**
 * The online service instances added on the add-service screen in this process, in the order they
 * were added.
 */
public final class ActiveServiceTracker {
    public static final LinkedHashSet<String> added = new LinkedHashSet<>();

    public static void markAdded(String instanceId) {
        added.add(instanceId);
    }
}
