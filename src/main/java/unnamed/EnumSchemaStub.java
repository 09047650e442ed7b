package unnamed;

public final class EnumSchemaStub implements Visitor2 {
    public static final EnumSchemaStub INSTANCE = new EnumSchemaStub();

    static {
        AdapterRegistry.seal(AdapterRegistry.wrapNode(EnumType.class,
                AdapterRegistry.nestNode(AdapterRegistry.wrapNode(EnumType.class,
                        AdapterRegistry.nestNode(AdapterRegistry.wrapNode(EnumType.class, new EnumSeed(1)), 2)), 3)));
    }

    // Never completes: a null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void visit(Object value, Object destination) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) destination;
            throw null;
        }
        throw new ClassCastException();
    }
}
