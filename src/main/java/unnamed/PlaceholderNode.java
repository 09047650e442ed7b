/*
 * A BaseNode subtype that declares no fields or behavior of its own.
 */
package unnamed;

public final class PlaceholderNode extends BaseNode {}
