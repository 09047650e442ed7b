package unnamed;

public final class NodeTypeRegistration implements Visitor2 {

    public static final NodeTypeRegistration INSTANCE = new NodeTypeRegistration();

    static {
        // Runs once, at class initialization. The inner NodeType adapter gets depth 2 before the
        // outer adapter wraps it and registers it.
        AdapterRegistry.register(AdapterRegistry.adapterOf(NodeType.class, AdapterRegistry.withDepth(AdapterRegistry.adapterOf(NodeType.class, new NodeAdapter(1)), 2)));
    }

    @Override
    public final void visit(Object out, Object value) {
        // Both paths fail: a null source ends in a NullPointerException, any other is rejected.
        if (out == null) {
            AcceptorTarget converter = (AcceptorTarget) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
