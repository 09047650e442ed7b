package unnamed;

public final class SrRegistration implements Visitor2 {
    public static final SrRegistration INSTANCE = new SrRegistration();

    static {
        // Runs once, on class initialization. It registers one ProtoField adapter from
        // FirstAdapterFactory(1), with no nesting.
        AdapterRegistry.register(AdapterRegistry.fieldAdapter(ProtoField.class, new FirstAdapterFactory(1)));
    }

    // Not supported: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
