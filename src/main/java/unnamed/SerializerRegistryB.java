/*
 * Loading the class registers a ClickEvent adapter built from ArgumentHolderB(1) with
 * AdapterRegistry. accept never returns normally: null throws NullPointerException, anything else
 * ClassCastException.
 */
package unnamed;

public final class SerializerRegistryB implements Visitor2 {
    public static final SerializerRegistryB INSTANCE = new SerializerRegistryB();

    static {
        AdapterRegistry.register(AdapterRegistry.forType(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget registrar = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
