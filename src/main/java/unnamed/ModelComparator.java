package unnamed;

import java.util.Comparator;

/**
 * Kind 7 puts OpenAI models newest first (by their created time).
 */
public final class ModelComparator implements Comparator {
    public final int kind;

    public ModelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((ModelEntry) b).created, ((ModelEntry) a).created);
    }
}
