/*
 * Registers a nested chain of ClickEvent adapter bindings when the class loads, and supplies a
 * Visitor2 whose accept never returns normally for any input.
 */
package unnamed;

public final class ClassLookupInitializer implements Visitor2 {
    public static final ClassLookupInitializer INSTANCE = new ClassLookupInitializer();

    @Override // unnamed.Visitor2
    public final void accept(Object value, Object handlerContext) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) handlerContext;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Bindings nest six deep: the innermost wraps ArgumentHolderB(1), and each outer bindWith
        // layer passes 2 through 6 in turn.
        AdapterRegistry.register(
                AdapterRegistry.bindClass(ClickEvent.class, AdapterRegistry.bindWith(AdapterRegistry.bindClass(ClickEvent.class, AdapterRegistry.bindWith(AdapterRegistry.bindClass(ClickEvent.class, AdapterRegistry.bindWith(AdapterRegistry.bindClass(ClickEvent.class, AdapterRegistry.bindWith(AdapterRegistry.bindClass(ClickEvent.class, AdapterRegistry.bindWith(AdapterRegistry.bindClass(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
