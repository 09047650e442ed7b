package unnamed;

import java.util.Set;

/** Builds a WordSet from the words read. */
public final class WordSets {
    public static WordSet of(Set words) {
        return new WordSet(words);
    }
}
