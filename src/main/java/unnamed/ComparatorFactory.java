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

    /** Kind 6: Gemini model names, the newest version (the first dotted number) first. */
    public ComparatorFactory(GeminiBackend backend) {
        this(6);
    }

    public static double modelVersion(String name) {
        kotlin.text.MatchResult match = GeminiBackend.VERSION_PATTERN.find(name, 0);
        return match == null ? 0.0d : Double.parseDouble(match.getValue());
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 6:
                return Double.compare(modelVersion((String) b), modelVersion((String) a));
            default:
                return Category2.describe((Category2) a).compareTo(Category2.describe((Category2) b));
        }
    }
}
