package unnamed;

import java.util.List;

public final class MatchUtils {
    // Index of the first key that is among the pending keys, or null when none is.
    public static final Integer findMatch(List keys, List pending) {
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            if (pending.contains(keys.get(i))) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }
}
