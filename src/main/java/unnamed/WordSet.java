package unnamed;

import java.util.Set;

/** The words of a language pack's word list (words.txt), trimmed, without blank lines. */
public final class WordSet {
    public final Set<String> words;

    public WordSet(Set<String> words) {
        this.words = words;
    }
}
