package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders picked by kind: 3 puts files oldest first (by last modification), so the audio cache evicts
 * the oldest clips first; 4 puts languages in the order of their display names.
 */
public final class ComparatorFactory implements Comparator {
    public static final Comparator NAME_ORDER = Comparator.naturalOrder();

    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            default:
                return Category2.describe((Category2) a).compareTo(Category2.describe((Category2) b));
        }
    }
}
