/*
 * visit always throws: NullPointerException from throw null when p1 is null, ClassCastException
 * otherwise. The static block registers ConverterTargetA bindings nested with priorities 2 and 3
 * when the class loads.
 */
package unnamed;

public final class PrimaryConverter implements Visitor2 {
    public static final PrimaryConverter INSTANCE = new PrimaryConverter();

    @Override
    public final void visit(Object p1, Object p2) {
        if (p1 == null) {
            AcceptorTarget target = (AcceptorTarget) p2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ConverterTargetA> targetClass = ConverterTargetA.class;
        AdapterRegistry.register(AdapterRegistry.bindType(ConverterTargetA.class, AdapterRegistry.withPriority(AdapterRegistry.bindType(targetClass, AdapterRegistry.withPriority(AdapterRegistry.bindType(targetClass, new ConverterArgA(1)), 2)), 3)));
    }
}
