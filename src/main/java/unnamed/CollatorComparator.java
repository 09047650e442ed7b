package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the language lists by name with the UI locale's collator. Kind 1 compares source
 * languages by the name their rows show; kinds 2 and 3 compare (name, row) pairs of the target
 * lists by their name.
 */
public final class CollatorComparator implements Comparator {
    public final Collator collator;
    public final int kind;

    public CollatorComparator(Collator collator, int kind) {
        this.collator = collator;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 1:
                return this.collator.compare(Category2.displayName((Category2) a), Category2.displayName((Category2) b));
            default:
                return this.collator.compare((String) ((qf2) a).a, (String) ((qf2) b).a);
        }
    }
}
