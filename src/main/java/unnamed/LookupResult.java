package unnamed;

import java.util.List;

/**
 * What the lens shows: the main entry, the related entries and whether the related entries come
 * first, with the load-more state of the list (null when there is nothing more to load).
 */
public final class LookupResult {
    public final Object entry;
    public final Object related;
    public final boolean relatedFirst;
    public final Object loadMoreState;

    public LookupResult(WordEntry2 entry, List related, boolean relatedFirst, LensLoadMoreState loadMoreState) {
        this.entry = entry;
        this.related = related;
        this.relatedFirst = relatedFirst;
        this.loadMoreState = loadMoreState;
    }
}
