// Stand-in for kotlin.Pair (first, second) under the name the code uses; the code reads its values as fields.
package unnamed;

public final class OrderedPair {
    public final Object first;
    public final Object second;

    public OrderedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
