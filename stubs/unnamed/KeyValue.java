// Stands in for kotlin.Pair (R8-renamed as KeyValue): first and second, read by PairMaps.toMap.
package unnamed;

public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
