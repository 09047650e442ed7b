/*
 * When the class loads, registers a nested converter adapter for ConverterTarget with
 * AdapterRegistry and exposes a singleton visitor whose visit always throws.
 */
package unnamed;

public final class IrRegistration implements Visitor2 {
    public static final IrRegistration INSTANCE = new IrRegistration();

    static {
        Class type = ConverterTarget.class;
        // Built from the inside out: ConverterArg(1) is wrapped, nested with 2, wrapped, nested
        // with 3, then wrapped once more.
        AdapterRegistry.register(AdapterRegistry.converterAdapter(type, AdapterRegistry.nestConverter(AdapterRegistry.converterAdapter(type, AdapterRegistry.nestConverter(AdapterRegistry.converterAdapter(type, new ConverterArg(1)), 2)), 3)));
    }

    // Not supported: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
