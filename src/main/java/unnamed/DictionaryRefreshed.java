/*
 * DictionaryEvent carrying one DictionaryEntryRecord; equality, hash and the
 * "Refreshed(dictionary=…)" text all depend on that record alone.
 */
package unnamed;

public final class DictionaryRefreshed implements DictionaryEvent {
    public DictionaryRefreshed(DictionaryEntryRecord dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DictionaryRefreshed)) {
            return false;
        }
        return tb1.a(this.dictionary, ((DictionaryRefreshed) obj).dictionary);
    }

    @Override
    public final int hashCode() {
        // A null dictionary makes this throw NullPointerException, since hashCode is called
        // without a check.
        return this.dictionary.hashCode();
    }

    @Override
    public final String toString() {
        return "Refreshed(dictionary=" + this.dictionary + ")";
    }

    public final DictionaryEntryRecord dictionary;
}
