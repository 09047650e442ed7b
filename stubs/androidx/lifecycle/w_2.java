// Stands in for an R8 outline that the shrinker placed in the androidx.lifecycle package (w_2):
// d(value, hash, multiplier) is the hashCode step (hash + value.hashCode()) * multiplier.
package androidx.lifecycle;

public final class w_2 {
    public static int d(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
