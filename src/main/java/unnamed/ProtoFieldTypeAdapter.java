package unnamed;

public final class ProtoFieldTypeAdapter implements Visitor2 {
    public static final ProtoFieldTypeAdapter INSTANCE = new ProtoFieldTypeAdapter();

    static {
        // Registers the ProtoField binding once, when the class is initialized.
        Class<ProtoField> ClassRef = ProtoField.class;
        AdapterRegistry.register(AdapterRegistry.bindMany(ProtoField.class, AdapterRegistry.wrapMany(AdapterRegistry.bindMany(ClassRef, new FirstAdapterFactory(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object param2) {
        // No value is ever accepted: null fails with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // The cast still runs, so a non-null param2 of another type throws ClassCastException
            // before the NullPointerException.
            AcceptorTarget target = (AcceptorTarget) param2;
            throw null;
        }
        throw new ClassCastException();
    }
}
