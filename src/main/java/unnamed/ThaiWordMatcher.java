package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Finds the Thai dictionary's words that start at an offset of a text, by the headwords of the
 * Thai pack's database.
 */
public final class ThaiWordMatcher {
    public final DatabaseFactory database;
    public final int maxLength;

    public ThaiWordMatcher(DatabaseFactory database, int maxLength) {
        this.database = database;
        this.maxLength = maxLength;
    }

    /** The lengths of the headwords that text has at start, shortest first. */
    public final ArrayList findWordMatches(int start, String text) {
        int last = Math.min(text.length(), start + this.maxLength);
        ArrayList candidates = new ArrayList();
        for (int end = start + 1; end <= last; end++) {
            candidates.add(text.substring(start, end));
        }
        Set found = this.database.filterExisting(candidates);
        ArrayList lengths = new ArrayList();
        for (int i = 0; i < candidates.size(); i++) {
            if (found.contains(candidates.get(i))) {
                lengths.add(Integer.valueOf(i + 1));
            }
        }
        return lengths;
    }
}
