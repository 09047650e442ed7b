/*
 * Singleton visitor whose class initialisation registers one ConverterTargetA adapter with
 * AdapterRegistry; first use of INSTANCE triggers the registration.
 */
package unnamed;

public final class ClassRegistration implements Visitor2 {
    public static final ClassRegistration INSTANCE = new ClassRegistration();

    static {
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        // Built inside out: wrapConverter around ConverterArgA(1), then chainConverter with 2,
        // rewrapped, and so on through 5, giving five wrapConverter layers.
        AdapterRegistry.register(AdapterRegistry.wrapConverter(ConverterTargetA.class, AdapterRegistry.chainConverter(AdapterRegistry.wrapConverter(cls, AdapterRegistry.chainConverter(AdapterRegistry.wrapConverter(cls, AdapterRegistry.chainConverter(AdapterRegistry.wrapConverter(cls, AdapterRegistry.chainConverter(AdapterRegistry.wrapConverter(cls, new ConverterArgA(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
