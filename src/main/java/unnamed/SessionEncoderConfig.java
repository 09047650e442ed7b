/*
 * Loading the class registers six nested ConverterTargetA bindings. The innermost is built from
 * ConverterArgA(1), and the five outer ones are tagged 2 through 6 from the inside out.
 */
package unnamed;

public final class SessionEncoderConfig implements Visitor2 {
    public static final SessionEncoderConfig INSTANCE = new SessionEncoderConfig();

    static {
        AdapterRegistry.registerAll(AdapterRegistry.bindClass(ConverterTargetA.class, AdapterRegistry.withTag(AdapterRegistry.bindClass(ConverterTargetA.class, AdapterRegistry.withTag(AdapterRegistry.bindClass(ConverterTargetA.class, AdapterRegistry.withTag(AdapterRegistry.bindClass(ConverterTargetA.class, AdapterRegistry.withTag(AdapterRegistry.bindClass(ConverterTargetA.class, AdapterRegistry.withTag(AdapterRegistry.bindClass(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.Visitor2
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
