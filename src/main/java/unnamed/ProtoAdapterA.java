/*
 * Singleton Visitor2 whose static initializer registers a string-field adapter chain with
 * AdapterRegistry once, when the class is first initialized.
 */
package unnamed;

public final class ProtoAdapterA implements Visitor2 {
    public static final ProtoAdapterA INSTANCE;

    static {
        INSTANCE = new ProtoAdapterA();
        // Read inside out: FirstAdapterFactory(1) is bound to StringFieldAdapter, tagged 2, bound
        // again, tagged 3, and bound a third time before registration.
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
