/*
 * Holds a singleton visitor whose static initializer registers an adapter chain for ClickEvent.
 * Its accept never returns normally.
 */
package unnamed;

public final class ExtendedTypeCheckedVisitor implements Visitor2 {
    public static final ExtendedTypeCheckedVisitor INSTANCE = new ExtendedTypeCheckedVisitor();

    static {
        // The chain is built inside out. An ArgumentHolderB(1) is bound to ClickEvent, then
        // withIndex with 2 through 6 in turn wraps the previous binding and binds it again. That
        // gives six bindings, and only the outermost result is registered.
        AdapterRegistry.register(AdapterRegistry.bind(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object obj, Object obj2) {
        // A null first argument ends in a NullPointerException from throw null, after the second
        // argument is cast; any other first argument throws ClassCastException.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
