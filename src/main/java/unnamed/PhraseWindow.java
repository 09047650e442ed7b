/*
 * Value object that holds a word list and an anchor index, with equality, hashing and string form
 * based on both.
 */
package unnamed;

import java.util.List;

public final class PhraseWindow {
    public final List words;
    public final int anchorIndex;

    public PhraseWindow(List words, int anchorIndex) {
        this.words = words;
        this.anchorIndex = anchorIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhraseWindow)) {
            return false;
        }
        PhraseWindow phraseWindow = (PhraseWindow) obj;
        // List equality compares the elements in order.
        if (!this.words.equals(phraseWindow.words) || this.anchorIndex != phraseWindow.anchorIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // words must be non-null. Example: an empty list hashes to 1, so anchorIndex 3 gives 31 +
        // 3 = 34.
        return Integer.hashCode(this.anchorIndex) + (this.words.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PhraseWindow(words=" + this.words + ", anchorIndex=" + this.anchorIndex + ")";
    }
}
