/*
 * Registers a nested chain of CodecTarget adapter entries with AdapterRegistry when the class
 * initializes. It also exposes a singleton Visitor2 whose a method throws on every call.
 */
package unnamed;

public final class CodecTargetNestedSerializer implements Visitor2 {
    public static final CodecTargetNestedSerializer INSTANCE = new CodecTargetNestedSerializer();

    @Override
    public final void a(Object converted, Object source) {
        if (converted == null) {
            AcceptorTarget primitive = (AcceptorTarget) source;
            // With a null converted value, a source that is not an AcceptorTarget fails at the
            // cast; otherwise throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<CodecTarget> typeC = CodecTarget.class;
        Class<CodecTarget> typeC2 = CodecTarget.class;
        Class<CodecTarget> typeC3 = CodecTarget.class;
        Class<CodecTarget> typeC4 = CodecTarget.class;
        Class<CodecTarget> typeC5 = CodecTarget.class;
        // The innermost entry is classField(CodecTarget, CodecFactory(1)); fieldNode wraps it five
        // times with indices 2 through 6, and classField wraps each of those.
        AdapterRegistry.register(AdapterRegistry.classField(CodecTarget.class, AdapterRegistry.fieldNode(AdapterRegistry.classField(typeC5, AdapterRegistry.fieldNode(AdapterRegistry.classField(typeC4, AdapterRegistry.fieldNode(AdapterRegistry.classField(typeC3, AdapterRegistry.fieldNode(AdapterRegistry.classField(typeC2, AdapterRegistry.fieldNode(AdapterRegistry.classField(typeC, new CodecFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
