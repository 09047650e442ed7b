/*
 * Registers a ThirdProtoField adapter chain once, when the class loads, and offers a visitor whose
 * accept never returns normally.
 */
package unnamed;

public final class SerializerRegistrarC implements Visitor2 {
    public static final SerializerRegistrarC INSTANCE = new SerializerRegistrarC();

    static {
        AdapterRegistry.register(AdapterRegistry.adaptThird(ThirdProtoField.class, AdapterRegistry.withOrdinalThird(AdapterRegistry.adaptThird(ThirdProtoField.class, new ThirdAdapterFactory(1)), 2)));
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
