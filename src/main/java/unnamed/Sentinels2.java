/*
 * Holds the shared NONE and PENDING matchers, plus nullSafe, which wraps a value in a StateHolder.
 */
package unnamed;

public abstract class Sentinels2 {

    public static final LiteralMatcher NONE_STATE;

    public static final LiteralMatcher PENDING_STATE;

    public static final StateHolder nullSafe(Object value) {
        // Null is swapped for UninitializedMarker, so a holder built here never stores a raw null.
        if (value == null) {
            value = UninitializedMarker.INSTANCE;
        }
        return new StateHolder(value);
    }

    static {
        NONE_STATE = new LiteralMatcher("NONE", 4);
        PENDING_STATE = new LiteralMatcher("PENDING", 4);
    }
}
