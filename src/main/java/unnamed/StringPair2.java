/*
 * Immutable pair of strings with value equality, an order-insensitive XOR hash and a Pair{first
 * second} text form.
 */
package unnamed;

public final class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof StringPair2)) return false;
        StringPair2 other2 = (StringPair2) other;
        // The other pair's components are dereferenced, so a null string in it throws
        // NullPointerException.
        if (!other2.first.equals(this.first) || !other2.second.equals(this.second)) return false;
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Swapped pairs such as (a, b) and (b, a) hash alike, and any pair of two equal strings
        // hashes to 0.
        return this.first.hashCode() ^ this.second.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
