/*
 * Holds one shared LiteralMatcher built from the text NO_OWNER and 4.
 */
package unnamed;

public abstract class OwnerMarkers {
    public static final LiteralMatcher NO_OWNER_MARKER = new LiteralMatcher("NO_OWNER", 4);
}
