/*
 * Singleton Visitor2 whose static initializer registers a string-field adapter chain with
 * AdapterRegistry once, when the class is first initialized.
 */
package unnamed;

public final class ProtoAdapterD implements Visitor2 {
    public static final ProtoAdapterD INSTANCE;

    static {
        INSTANCE = new ProtoAdapterD();
        // Builds the same chain as ProtoAdapterA, so initializing both classes calls register
        // twice with chains of the same shape.
        AdapterRegistry.register(AdapterRegistry.fieldBinding(StringFieldAdapter.class, AdapterRegistry.withTag(AdapterRegistry.fieldBinding(StringFieldAdapter.class, AdapterRegistry.withTag(AdapterRegistry.fieldBinding(StringFieldAdapter.class, new FirstAdapterFactory(1)), 2)), 3)));
    }

    @Override  // unnamed.Visitor2
    public void accept(Object value, Object target) {
        if(value == null) {
            AcceptorTarget acceptor = (AcceptorTarget)target;
            throw null;
        }
        throw new ClassCastException();
    }
}
