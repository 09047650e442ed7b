/*
 * Value record for one parsed character entry with its onyomi and kunyomi readings, a list of
 * meanings and an optional frequency row. It requires the three strings at construction and
 * compares, hashes and prints field by field.
 */
package unnamed;

import java.util.List;

public final class Parsed {
    public final String character;
    public final String onyomi;
    public final String kunyomi;
    public final List meanings;
    public final ReadingRow2 frequency;

    public Parsed(String str, String readings, String str3, List list, ReadingRow2 readingRow2) {
        // throw null raises NullPointerException, so each of the three strings is required, while
        // meanings and the frequency row are stored without a check.
        if (str == null) {
            throw null;
        }
        if (readings == null) {
            throw null;
        }
        if (str3 == null) {
            throw null;
        }
        this.character = str;
        this.onyomi = readings;
        this.kunyomi = str3;
        this.meanings = list;
        this.frequency = readingRow2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Parsed) {
            Parsed parsed = (Parsed) obj;
            if (this.character.equals(parsed.character) && this.onyomi.equals(parsed.onyomi) && this.kunyomi.equals(parsed.kunyomi) && this.meanings.equals(parsed.meanings)) {
                // Frequency is the only nullable field: two entries match when both rows are null
                // or the first row equals the second.
                ReadingRow2 readingRow2 = this.frequency;
                ReadingRow2 readingRow22 = parsed.frequency;
                if (readingRow2 != null) {
                    if (readingRow2.equals(readingRow22)) {
                        return true;
                    }
                } else if (readingRow22 == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Chains character, onyomi, kunyomi and meanings through the addHash and addListHash
        // helpers with multiplier 31, then adds the frequency hash, or 0 when it is null.
        int f = SessionStateNames.addListHash(SessionStateNames.addHash(SessionStateNames.addHash(this.character.hashCode() * 31, 31, this.onyomi), 31, this.kunyomi), 31, this.meanings);
        ReadingRow2 readingRow2 = this.frequency;
        return (readingRow2 == null ? 0 : readingRow2.hashCode()) + f;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Parsed(character=");
        sb.append(this.character);
        sb.append(", onyomi=");
        sb.append(this.onyomi);
        sb.append(", kunyomi=");
        sb.append(this.kunyomi);
        sb.append(", meanings=");
        sb.append(this.meanings);
        sb.append(", freq=");
        sb.append(this.frequency);
        sb.append(")");
        return sb.toString();
    }
}
