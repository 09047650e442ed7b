/*
 * Registers six nested adapter entries for ConverterTargetA once, at class load. They are built
 * inside out from ConverterArgA(1), with order values 2 through 6.
 */
package unnamed;

public final class SchemaRegistrar2 implements Visitor2 {
    public static final SchemaRegistrar2 INSTANCE = new SchemaRegistrar2();

    static {
        AdapterRegistry.register(AdapterRegistry.attach(ConverterTargetA.class, AdapterRegistry.order(AdapterRegistry.attach(ConverterTargetA.class, AdapterRegistry.order(AdapterRegistry.attach(ConverterTargetA.class, AdapterRegistry.order(AdapterRegistry.attach(ConverterTargetA.class, AdapterRegistry.order(AdapterRegistry.attach(ConverterTargetA.class, AdapterRegistry.order(AdapterRegistry.attach(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)), 4)), 5)), 6)));
    }

    /**
     * visit never completes normally: a null target throws NullPointerException once out passes
     * its SchemaWriter cast, and any other target throws ClassCastException.
     */
    @Override
    public final void visit(Object target, Object out) {
        if (target == null) {
            SchemaWriter receiver = (SchemaWriter) out;
            throw null;
        }
        throw new ClassCastException();
    }
}
