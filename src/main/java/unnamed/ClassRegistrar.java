/*
 * Registers a chain built by AdapterRegistry around ConverterTargetA once, when the class loads,
 * and exposes one shared INSTANCE as a Visitor2.
 */
package unnamed;

public final class ClassRegistrar implements Visitor2 {
    public static final ClassRegistrar INSTANCE;

    static {
        INSTANCE = new ClassRegistrar();
        Class<ConverterTargetA> clazz5 = ConverterTargetA.class;
        Class<ConverterTargetA> clazz4 = ConverterTargetA.class;
        Class<ConverterTargetA> clazz3 = ConverterTargetA.class;
        Class<ConverterTargetA> clazz2 = ConverterTargetA.class;
        Class<ConverterTargetA> clazz1 = ConverterTargetA.class;
        // Reading the nesting from the inside out, ConverterArgA(1) is passed to attach with the
        // class, then to indexed with 2, and so on alternately. That gives six attach calls and
        // five indexed calls numbered 2 to 6 before the result goes to register.
        AdapterRegistry.register(AdapterRegistry.attach(ConverterTargetA.class, AdapterRegistry.indexed(AdapterRegistry.attach(clazz5, AdapterRegistry.indexed(AdapterRegistry.attach(clazz4, AdapterRegistry.indexed(AdapterRegistry.attach(clazz3, AdapterRegistry.indexed(AdapterRegistry.attach(clazz2, AdapterRegistry.indexed(AdapterRegistry.attach(clazz1, new ConverterArgA(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void visit(Object value, Object context) {
        if(value == null) {
            AcceptorTarget target = (AcceptorTarget)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
