package unnamed;

public final class ProtoSchemaStub implements Visitor2 {
    public static final ProtoSchemaStub INSTANCE = new ProtoSchemaStub();

    static {
        AdapterRegistry.seal(AdapterRegistry.wrap(MessageType.class,
                AdapterRegistry.nest(AdapterRegistry.wrap(MessageType.class,
                        AdapterRegistry.nest(AdapterRegistry.wrap(MessageType.class, new MessageSeed(1)), 2)), 3)));
    }

    // Never completes: a null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void visit(Object message, Object dest) {
        if (message == null) {
            AcceptorTarget target = (AcceptorTarget) dest;
            throw null;
        }
        throw new ClassCastException();
    }
}
