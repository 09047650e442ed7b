package unnamed;

// The hash outline of SessionStateNames, read under another name.
public final class HashHelper {
    public static int mix(int seed, int factor, String text) {
        return SessionStateNames.combineStringHash(seed, factor, text);
    }
}
