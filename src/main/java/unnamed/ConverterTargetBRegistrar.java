/*
 * When the class first loads, its static block registers one descriptor for ConverterTargetB. It
 * starts from ArgumentHolder(1) and wraps it in withAnnotation three times, with withIndex 2 and
 * then 3 between the annotation layers; INSTANCE is the shared visitor.
 */
package unnamed;

public final class ConverterTargetBRegistrar implements Visitor2 {
    public static final ConverterTargetBRegistrar INSTANCE = new ConverterTargetBRegistrar();

    static {
        DescriptorUtil.register(DescriptorUtil.withAnnotation(ConverterTargetB.class, DescriptorUtil.withIndex(DescriptorUtil.withAnnotation(ConverterTargetB.class, DescriptorUtil.withIndex(DescriptorUtil.withAnnotation(ConverterTargetB.class, new ArgumentHolder(1)), 2)), 3)));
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
