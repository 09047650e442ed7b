package unnamed;

public final class FieldTypeAdapter implements Visitor2 {

    public static final FieldTypeAdapter INSTANCE = new FieldTypeAdapter();

    static {
        // Runs once at class initialization. Static initializers run in textual order, so INSTANCE
        // is created before this three-level registration.
        AdapterRegistry.register(AdapterRegistry.bindSchemaType(SchemaType.class, AdapterRegistry.nestSchemaType(AdapterRegistry.bindSchemaType(SchemaType.class, AdapterRegistry.nestSchemaType(AdapterRegistry.bindSchemaType(SchemaType.class, new CodecFactory(1)), 2)), 3)));
    }

    public FieldTypeAdapter() {
    }

    // Only a null accessor gets past the type check, and that path still fails.
    @Override
    public final void validate(Object accessor, Object target) {
        if (accessor == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }

        throw new ClassCastException();
    }

}
