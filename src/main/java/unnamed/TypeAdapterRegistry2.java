/*
 * Holds a single Visitor2 instance; its class initializer registers RegisteredType adapters in
 * nested layers.
 */
package unnamed;

public final class TypeAdapterRegistry2 implements Visitor2 {
    public static final TypeAdapterRegistry2 INSTANCE = new TypeAdapterRegistry2();

    static {
        // Nests five RegisteredType bindings around ArgumentHolder(1). From the innermost binding
        // outward, each is wrapped with nest levels 2 to 5, and the result is passed to
        // AdapterRegistry.finish.
        AdapterRegistry.finish(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.nest(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.nest(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.nest(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.nest(AdapterRegistry.bind(RegisteredType.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        // visit never returns normally. A null first argument ends in a NullPointerException from
        // throw null, and anything else ends in a ClassCastException.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
