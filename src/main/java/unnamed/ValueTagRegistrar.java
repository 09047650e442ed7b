/*
 * Visitor whose class initializer registers one AdapterRegistry entry that maps ValueType to
 * ArgumentHolder(1); first use of INSTANCE loads the class and so performs the registration.
 */
package unnamed;

public final class ValueTagRegistrar implements Visitor2 {
    public static final ValueTagRegistrar INSTANCE = new ValueTagRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.singleEntry(ValueType.class, new ArgumentHolder(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Only reachable with a null value; always throws.
        if (obj == null) {
            VisitorContext context = (VisitorContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
