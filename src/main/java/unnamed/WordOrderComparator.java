package unnamed;

import java.util.Comparator;
import java.util.Set;

/**
 * Puts the selected words of a card before the others; the sort is stable, so each part keeps
 * its order. Both kinds read the selection of a CardData (kind 1 is the card request of CardHtmlBuilder).
 */
public final class WordOrderComparator implements Comparator {
    public final Object source;
    public final int kind;

    public WordOrderComparator(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Set selected = this.kind == 0 ? ((CardData) this.source).selectedWords : ((CardData) this.source).selectedWords;
        int first = selected.contains(((WordEntry3) a).word) ? 0 : 1;
        int second = selected.contains(((WordEntry3) b).word) ? 0 : 1;
        return Integer.compare(first, second);
    }
}
