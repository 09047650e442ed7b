/*
 * When the class first loads, its static block registers one descriptor for ConverterTargetA. It
 * is built by wrapping ConverterArgA(1) in withProperty, then withNumber(…, 2), then withProperty
 * again; INSTANCE is the shared visitor.
 */
package unnamed;

public final class ConverterTargetARegistrar implements Visitor2 {
    public static final ConverterTargetARegistrar INSTANCE = new ConverterTargetARegistrar();

    static {
        DescriptorUtil.register(DescriptorUtil.withProperty(ConverterTargetA.class, DescriptorUtil.withNumber(DescriptorUtil.withProperty(ConverterTargetA.class, new ConverterArgA(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
