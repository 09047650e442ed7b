/*
 * Loading the class registers a ProtoField adapter built from FirstAdapterFactory(1), wrapped by
 * tags 2 and 3, with bindFirst applied at each layer.
 */
package unnamed;

public final class TypeAdapterOne implements Visitor2 {
    public static final TypeAdapterOne INSTANCE = new TypeAdapterOne();

    static {
        Class<ProtoField> type = ProtoField.class;
        AdapterRegistry.register(AdapterRegistry.bindFirst(type, AdapterRegistry.wrapTag(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.wrapTag(AdapterRegistry.bindFirst(type, new FirstAdapterFactory(1)), 2)), 3)));
    }

    @Override
    public final void visit(Object obj, Object target) {
        // visit never returns: null throws NullPointerException, and any other value throws
        // ClassCastException.
        if (obj == null) {
            SchemaWriter schemaWriter = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
