// Stand-in for R8's hashCode-step outline under the name the code uses: mix(value, hash, multiplier) is
// (hash + Integer.hashCode(value)) * multiplier.
package unnamed;

public final class HashUtil {
    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
