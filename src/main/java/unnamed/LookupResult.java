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

    /** A dictionary match of the engine's word lookup: the form it was found under, its reading, the grammar steps and the entry id. */
    public String headwordText;
    public String reading;
    public List grammarTags;
    public long entryId;

    public LookupResult(String headwordText, String reading, List grammarTags, long entryId) {
        this(null, null, false, null);
        this.headwordText = headwordText;
        this.reading = reading;
        this.grammarTags = grammarTags;
        this.entryId = entryId;
    }

    /** A word's card for the definitions panel: its word, reading and senses, and the text shown when it has none. */
    public List definitions;
    public String emptyText;

    public LookupResult(String word, String reading, List definitions, String emptyText) {
        this(null, null, false, null);
        this.headwordText = word;
        this.reading = reading;
        this.definitions = definitions;
        this.emptyText = emptyText;
    }

    /** As okhttp's Exchange: the codec whose streams an upgraded connection takes over. */
    public Object encoding;
}
