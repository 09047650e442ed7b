package unnamed;

import java.util.List;

// One dictionary row as read from the database: the lookup key, the headword with its reading, the
// other written forms, and the senses (RawSense) in rank order.
public final class RawEntry {
    public final String key;
    public final String headword;
    public final String reading;
    public final List headwords;
    public final List senses;

    public RawEntry(String key, String headword, String reading, List headwords, List senses) {
        this.key = key;
        this.headword = headword;
        this.reading = reading;
        this.headwords = headwords;
        this.senses = senses;
    }
}
