/*
 * Holds a mutable current ContextProvider and a fixed DEFAULT built with nulls and 22.
 */
package unnamed;

public abstract class Registry {
    public static ContextProvider current;

    public static final ContextProvider DEFAULT = new ContextProvider(null, null, null, 22);
}
