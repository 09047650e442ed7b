/*
 * At class load, registers RegisteredType with AdapterRegistry through three nested forType calls:
 * the innermost wraps ArgumentHolder(1), then levels 2 and 3. accept never returns. A null obj
 * throws NullPointerException and anything else throws ClassCastException.
 */
package unnamed;

public final class ExtensionRegistrar implements Visitor2 {    
    public static final ExtensionRegistrar INSTANCE = new ExtensionRegistrar();    static {
        Class<RegisteredType> typeClass = RegisteredType.class;
        AdapterRegistry.build(AdapterRegistry.forType(typeClass, AdapterRegistry.withLevel(AdapterRegistry.forType(typeClass, AdapterRegistry.withLevel(AdapterRegistry.forType(typeClass, new ArgumentHolder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object userData) {
        if (obj == null) {
            AcceptorTarget acceptor = (AcceptorTarget) userData;
            throw null;
        }
        throw new ClassCastException();
    }
}
