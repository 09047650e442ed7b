package unnamed;

public final class NullCheckWriter implements Visitor2 {
    public static final NullCheckWriter INSTANCE;

    // Rejects every value: a non-null one fails the type check, a null one the null check
    @Override
    public final void visit(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NullCheckWriter nullCheckWriter = new NullCheckWriter();
        AdapterRegistry.register(AdapterRegistry.ofType(PropertyType.class, AdapterRegistry.withLimit(AdapterRegistry.ofType(PropertyType.class, new CodecFactory(1)), 2)));
        INSTANCE = nullCheckWriter;
    }
}
