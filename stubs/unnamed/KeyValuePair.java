// Stands in for kotlin.Pair (R8-renamed as KeyValuePair): first and second, read by Bundles.of.
package unnamed;

public final class KeyValuePair {
    public final String first;
    public final Object second;

    public KeyValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
