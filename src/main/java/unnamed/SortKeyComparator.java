/*
 * Orders WordEntry3 items by whether each entry's word is in the owner's markedWords set, using
 * ComparatorUtil.compareBooleans for the comparison.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;

public final class SortKeyComparator implements Comparator {
    public final int mode;
    public final FlushHost owner;

    public SortKeyComparator(FlushHost ownerObj, int mode) {
        this.mode = mode;
        this.owner = ownerObj;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                WordEntry3 wordEntry3 = (WordEntry3) second;
                Set set = owner.markedWords;
                // The second item is passed before the first, which reverses the order
                // compareBooleans gives for the pair.
                return ComparatorUtil.compareBooleans(set.contains(wordEntry3.word), set.contains(((WordEntry3) first).word));
            default:
                WordEntry3 otherEntry = (WordEntry3) second;
                Set markedSet = owner.markedWords;
                return ComparatorUtil.compareBooleans(markedSet.contains(otherEntry.word), markedSet.contains(((WordEntry3) first).word));
        }
    }
}
