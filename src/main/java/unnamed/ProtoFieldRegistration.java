/*
 * Registers a chain of ProtoField adapter bindings once, when the class is initialized, and
 * exposes a single shared INSTANCE.
 */
package unnamed;

public final class ProtoFieldRegistration implements Visitor2 {
    public static final ProtoFieldRegistration INSTANCE = new ProtoFieldRegistration();

    static {
      // The innermost binding wraps a FirstAdapterFactory built with 1. Each outer bind and
      // withIndex pair adds the next index, from 2 through 7, before the whole chain is
      // registered.
      AdapterRegistry.register(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ProtoField.class, AdapterRegistry.withIndex(AdapterRegistry.bind(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void visit(Object value, Object rawContext) {
        if (value == null) {
            VisitContext context = (VisitContext) rawContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
