package unnamed;

public final class ProtoFieldValidator implements Visitor2 {

    public static final ProtoFieldValidator INSTANCE = new ProtoFieldValidator();

    static {
        AdapterRegistry.register(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, AdapterRegistry.numberFirstAdapter(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, AdapterRegistry.numberFirstAdapter(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, AdapterRegistry.numberFirstAdapter(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void check(Object target, Object visitor) {
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
