package unnamed;

public final class ProtoFieldRegistrar implements Visitor2 {

    public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

    @Override
    public final void visit(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget artifactRegistryImpl = (AcceptorTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        final Class<ProtoField> clazz = ProtoField.class;
        final FirstAdapterFactory factory = new FirstAdapterFactory(1);
        AdapterRegistry.register(AdapterRegistry.fieldOf(clazz, factory));
    }
}
