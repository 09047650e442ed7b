/*
 * Singleton adapter whose static setup registers a ConverterTargetA adapter with AdapterRegistry;
 * bind never returns normally.
 */
package unnamed;

public final class RegistrationAdapter implements Visitor2 {
    public static final RegistrationAdapter instance;

    @Override
    public final void bind(Object value, Object target) {
        // A null value throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget)target;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        RegistrationAdapter adapter = new RegistrationAdapter();
        instance = adapter;
        AdapterRegistry.register(AdapterRegistry.adapterFor(ConverterTargetA.class, new ConverterArgA(1)));
    }
}
