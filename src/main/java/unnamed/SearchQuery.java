package unnamed;

import java.util.Set;

public final class SearchQuery {
    public final String query;
    public final String language;
    public final Set excludedSites;
    public final Pair2 provider;
    public final Boolean caseSensitive;
    public final boolean includeDefaults;
    // The names the conjugators read: a tense column's label, mood, tense tags, register
    // condition, negative flag and footnote flag.
    public final String label;
    public final String mood;
    public final Set tenseTags;
    public final Pair2 condition;
    public final Boolean negative;
    public final boolean footnoted;

    // Bits 4, 8 and 16 of mask drop the matching optional argument; bit 32 clears includeDefaults.
    public SearchQuery(String query, String language, Set excludedSites, Pair2 provider, Boolean caseSensitive, int mask) {
        this.query = query;
        this.language = language;
        // A set mask bit overrides the argument, so mask 4 yields null excludedSites even when a
        // non-null set is passed.
        this.excludedSites = (mask & 4) != 0 ? null : excludedSites;
        this.provider = (mask & 8) != 0 ? null : provider;
        this.caseSensitive = (mask & 16) != 0 ? null : caseSensitive;
        this.includeDefaults = (mask & 32) == 0;
        this.label = this.query;
        this.mood = this.language;
        this.tenseTags = this.excludedSites;
        this.condition = this.provider;
        this.negative = this.caseSensitive;
        this.footnoted = this.includeDefaults;
    }
}
