/*
 * Registers a four-level codec chain for CodecTarget with AdapterRegistry once, when the class is
 * initialized. invoke never returns normally: a null visitor casts the acceptor and then throws
 * NullPointerException, and any other visitor throws ClassCastException.
 */
package unnamed;

public final class CodecChainBinding implements Visitor2 {
    public static final CodecChainBinding INSTANCE = new CodecChainBinding();

    @Override
    public final void invoke(Object visitor, Object acceptor) {
        if (visitor == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<CodecTarget> cls = CodecTarget.class;
        Class<CodecTarget> cls1 = CodecTarget.class;
        Class<CodecTarget> cls2 = CodecTarget.class;
        // Built inside out: CodecFactory(1) is wrapped for CodecTarget, then nested with level 2,
        // wrapped again, and so on up to level 4.
        AdapterRegistry.register(AdapterRegistry.wrapCodec(CodecTarget.class,
                AdapterRegistry.nestCodec(AdapterRegistry.wrapCodec(cls2,
                AdapterRegistry.nestCodec(AdapterRegistry.wrapCodec(cls1,
                AdapterRegistry.nestCodec(AdapterRegistry.wrapCodec(cls, new CodecFactory(1)), 2)), 3)), 4)));
    }
}
