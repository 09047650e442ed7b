/*
 * A final subclass of BaseVariant that adds no members.
 */
package unnamed;

public final class PlainVariant extends BaseVariant {}
