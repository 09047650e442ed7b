package unnamed;

public final class SerializerRegistrar2 implements Visitor2 {
    public static final SerializerRegistrar2 INSTANCE = new SerializerRegistrar2();

    /**
     * Never returns normally: a null value ends in a NullPointerException, any other value in a
     * ClassCastException.
     */
    @Override
    public void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registration runs once, when the class is first initialised.
        AdapterRegistry.register(AdapterRegistry.adapt(ProtoField.class, AdapterRegistry.withOrdinal(AdapterRegistry.adapt(ProtoField.class, AdapterRegistry.withOrdinal(AdapterRegistry.adapt(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)));
    }
}
