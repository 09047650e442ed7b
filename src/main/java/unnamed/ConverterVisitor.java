/*
 * Singleton Visitor2 whose class initializer registers a ConverterTarget binding. The binding is
 * built from ConverterArg(1), wrapped in three further binds with orders 2, 3 and 4.
 */
package unnamed;

public final class ConverterVisitor implements Visitor2 {
    public static final ConverterVisitor INSTANCE = new ConverterVisitor();

    static {
        // This registration runs once, when the class is first initialized, for example on the
        // first access to INSTANCE.
        Class<ConverterTarget> first = ConverterTarget.class;
        Class<ConverterTarget> second = ConverterTarget.class;
        Class<ConverterTarget> third = ConverterTarget.class;
        AdapterRegistry.register(AdapterRegistry.bind(ConverterTarget.class, AdapterRegistry.withOrder(AdapterRegistry.bind(third, AdapterRegistry.withOrder(AdapterRegistry.bind(second, AdapterRegistry.withOrder(AdapterRegistry.bind(first, new ConverterArg(1)), 2)), 3)), 4)));
    }

    // Never succeeds: a null value fails after the target cast, anything else is rejected.
    @Override
    public final void visit(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
