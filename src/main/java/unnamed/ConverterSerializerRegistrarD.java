/*
 * Registers a four-level ConverterTargetA binding with AdapterRegistry when the class initializes,
 * and holds a shared visitor instance.
 */
package unnamed;

public final class ConverterSerializerRegistrarD implements Visitor2 {
    public static final ConverterSerializerRegistrarD instance = new ConverterSerializerRegistrarD();

    static {
        // From the inside out, ConverterArgA(1) is bound, then nestConverter wraps it with 2, 3
        // and 4 in turn, and each level is bound again for ConverterTargetA.
        AdapterRegistry.register(AdapterRegistry.bindConverter(ConverterTargetA.class,
                AdapterRegistry.nestConverter(AdapterRegistry.bindConverter(ConverterTargetA.class,
                        AdapterRegistry.nestConverter(AdapterRegistry.bindConverter(ConverterTargetA.class,
                                AdapterRegistry.nestConverter(AdapterRegistry.bindConverter(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)), 4)));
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
