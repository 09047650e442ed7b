/*
 * Registers a chain of TargetType adapter bindings when the class loads, and exposes a singleton
 * visitor. Its encode method never completes normally.
 */
package unnamed;

public final class TypeRegistrar2 implements Visitor2 {
    @Override
    public final void encode(Object jsonElement, Object jsonOutput) {
        if (jsonElement == null) {
            AcceptorTarget target = (AcceptorTarget) jsonOutput;
            throw null;
        }
        throw new ClassCastException();
    }

    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    static {
        // The innermost binding wraps ArgumentHolder(1). Each enclosing level tags the previous
        // binding, from 2 up to 7, and binds it to TargetType again, and only the outermost
        // binding is installed.
        AdapterRegistry.install(AdapterRegistry.bind(TargetType.class, AdapterRegistry.tag(AdapterRegistry.bind(TargetType.class, AdapterRegistry.tag(AdapterRegistry.bind(TargetType.class, AdapterRegistry.tag(AdapterRegistry.bind(TargetType.class, AdapterRegistry.tag(AdapterRegistry.bind(TargetType.class, AdapterRegistry.tag(AdapterRegistry.bind(TargetType.class, AdapterRegistry.tag(AdapterRegistry.bind(TargetType.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
