/*
 * Singleton visitor that, on class load, registers a ProtoField adapter chain with
 * AdapterRegistry; its validate always throws.
 */
package unnamed;

public final class ClassTypeRegistry implements Visitor2 {
    public static final ClassTypeRegistry INSTANCE = new ClassTypeRegistry();

    static {
        // The chain is built inside out: FirstAdapterFactory(1) is bound first, each linkFirst
        // from 2 to 7 wraps the previous binding, and only the outermost binding is registered.
        AdapterRegistry.register(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.linkFirst(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.linkFirst(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.linkFirst(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.linkFirst(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.linkFirst(AdapterRegistry.bindFirst(ProtoField.class, AdapterRegistry.linkFirst(AdapterRegistry.bindFirst(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void validate(Object value, Object context) {
        if (value == null) {
            VisitContext visitContext = (VisitContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
