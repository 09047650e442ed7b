/*
 * Registers an adapter binding for ClickEvent in the AdapterRegistry from its static initializer,
 * which runs once when the class is first used, for example on access to INSTANCE.
 */
package unnamed;

public final class ClassRegistrarOne implements Visitor2 {
    public static final ClassRegistrarOne INSTANCE = new ClassRegistrarOne();

    static {
        AdapterRegistry.register(AdapterRegistry.bindSingle(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public final void visit(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
