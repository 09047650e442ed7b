/*
 * Registers a SecondProtoField adapter chain once, when the class loads, and offers a visitor
 * whose accept never returns normally.
 */
package unnamed;

public final class SerializerRegistrarB implements Visitor2 {
    public static final SerializerRegistrarB INSTANCE = new SerializerRegistrarB();

    static {
        AdapterRegistry.register(AdapterRegistry.adaptSecond(SecondProtoField.class, AdapterRegistry.withOrdinalSecond(AdapterRegistry.adaptSecond(SecondProtoField.class, new SecondAdapterFactory(1)), 2)));
    }

    @Override
    public void accept(Object value, Object target) {
        // A null value throws NullPointerException through throw null once the target cast passes;
        // any other value throws ClassCastException.
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
