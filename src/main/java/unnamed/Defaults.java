/*
 * Shared constants: one ValueMapper and one ValueFactory, each built with 2.
 */
package unnamed;

public abstract class Defaults {
    public static final ValueMapper first = new ValueMapper(2);
    public static final ValueFactory second = new ValueFactory(2);
}
