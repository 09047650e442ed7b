/*
 * Registers a three-level ConverterTargetA binding with AdapterRegistry when the class
 * initializes, and holds a shared visitor instance.
 */
package unnamed;

public final class ConverterSerializerRegistrarC implements Visitor2 {
    public static final ConverterSerializerRegistrarC instance = new ConverterSerializerRegistrarC();

    static {
        // The innermost call binds ConverterArgA(1); nestConverter wraps it with 2, it is bound
        // again, wrapped with 3 and bound a third time.
        AdapterRegistry.register(AdapterRegistry.bindConverter(ConverterTargetA.class,
                AdapterRegistry.nestConverter(AdapterRegistry.bindConverter(ConverterTargetA.class,
                        AdapterRegistry.nestConverter(AdapterRegistry.bindConverter(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)));
    }

    @Override
    public void accept(Object value, Object acceptor) {
        // Always throws.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            throw null;
        }
        throw new ClassCastException();
    }
}
