/*
 * When the class loads, its static block registers an adapter chain for ConverterTarget with
 * AdapterRegistry. The singleton Visitor2 has an accept method that never completes normally.
 */
package unnamed;

public final class ConverterTargetRegistry implements Visitor2 {
    public static final ConverterTargetRegistry INSTANCE = new ConverterTargetRegistry();

    static {
        Class<ConverterTarget> converterTarget = ConverterTarget.class;
        Class<ConverterTarget> converterTarget2 = ConverterTarget.class;
        Class<ConverterTarget> converterTarget3 = ConverterTarget.class;
        Class<ConverterTarget> converterTarget4 = ConverterTarget.class;
        // The chain starts from ConverterArg(1) and alternates wrapConverterTarget with
        // tagConverterTarget, using tags 2 to 5. That gives five wraps and four tags, with
        // ConverterTarget.class in the outermost wrap.
        AdapterRegistry.register(AdapterRegistry.wrapConverterTarget(ConverterTarget.class, AdapterRegistry.tagConverterTarget(AdapterRegistry.wrapConverterTarget(converterTarget4, AdapterRegistry.tagConverterTarget(AdapterRegistry.wrapConverterTarget(converterTarget3, AdapterRegistry.tagConverterTarget(AdapterRegistry.wrapConverterTarget(converterTarget2, AdapterRegistry.tagConverterTarget(AdapterRegistry.wrapConverterTarget(converterTarget, new ConverterArg(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object descriptor, Object adapter) {
        // A null descriptor leads to a cast of adapter and then to throw null, which raises
        // NullPointerException. Any other descriptor throws ClassCastException.
        if (descriptor == null) {
            AcceptorTarget descriptor2 = (AcceptorTarget) adapter;
            throw null;
        }
        throw new ClassCastException();
    }
}
