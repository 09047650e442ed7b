/*
 * Registers a ClickEvent binding built from ArgumentHolderB(1) with AdapterRegistry when the class
 * initializes, and holds a shared visitor instance.
 */
package unnamed;

public final class PrimitiveTypeRegistrar implements Visitor2 {
    public static final PrimitiveTypeRegistrar instance = new PrimitiveTypeRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.bindClickEvent(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public void accept(Object value, Object acceptor) {
        // Always throws.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            // Throwing null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
