/*
 * Registers a converter chain for ConverterTargetA with AdapterRegistry once, when the class is
 * initialized. invoke never returns normally: a null visitor casts the acceptor and then throws
 * NullPointerException, and any other visitor throws ClassCastException.
 */
package unnamed;

public final class ConverterChainBinding implements Visitor2 {
    public static final ConverterChainBinding INSTANCE = new ConverterChainBinding();

    @Override
    public final void invoke(Object visitor, Object acceptor) {
        if (visitor == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // All six locals and the outermost argument hold the same class, so every wrap in the
        // chain targets ConverterTargetA, while the nest levels passed run from 2 to 7 around a
        // ConverterArgA(1) core.
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        Class<ConverterTargetA> cls1 = ConverterTargetA.class;
        Class<ConverterTargetA> cls2 = ConverterTargetA.class;
        Class<ConverterTargetA> cls3 = ConverterTargetA.class;
        Class<ConverterTargetA> cls4 = ConverterTargetA.class;
        Class<ConverterTargetA> cls5 = ConverterTargetA.class;
        // Seven nested levels, innermost first, then registered as one chain
        AdapterRegistry.register(AdapterRegistry.wrapConverter(ConverterTargetA.class,
                AdapterRegistry.nestConverter(AdapterRegistry.wrapConverter(cls5,
                AdapterRegistry.nestConverter(AdapterRegistry.wrapConverter(cls4,
                AdapterRegistry.nestConverter(AdapterRegistry.wrapConverter(cls3,
                AdapterRegistry.nestConverter(AdapterRegistry.wrapConverter(cls2,
                AdapterRegistry.nestConverter(AdapterRegistry.wrapConverter(cls1,
                AdapterRegistry.nestConverter(AdapterRegistry.wrapConverter(cls, new ConverterArgA(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
