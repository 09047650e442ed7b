/*
 * Singleton visitor that registers a three-level ClickEvent argument chain on class load; validate
 * throws for null and non-null values alike.
 */
package unnamed;

public final class DetailClassRegistry implements Visitor2 {
    public static final DetailClassRegistry INSTANCE = new DetailClassRegistry();

    static {
        // ArgumentHolderB(1) is the innermost binding, and linkArgument with 2, then 3, wraps it.
        AdapterRegistry.register(AdapterRegistry.bindArgument(ClickEvent.class, AdapterRegistry.linkArgument(AdapterRegistry.bindArgument(ClickEvent.class, AdapterRegistry.linkArgument(AdapterRegistry.bindArgument(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object value, Object context) {
        if (value == null) {
            VisitContext visitContext = (VisitContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
