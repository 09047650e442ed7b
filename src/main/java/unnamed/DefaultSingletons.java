/*
 * Declares four distinct shared Kind instances, ONE through FOUR, created once when the class
 * initialises.
 */
package unnamed;

public final class DefaultSingletons extends Kind {
    public static final DefaultSingletons ONE = new DefaultSingletons();
    public static final DefaultSingletons TWO = new DefaultSingletons();
    public static final DefaultSingletons THREE = new DefaultSingletons();
    public static final DefaultSingletons FOUR = new DefaultSingletons();
}
