/*
 * Registers a nested CodecTarget binding built from CodecFactory(1) with AdapterRegistry when the
 * class initializes, and holds a shared visitor instance.
 */
package unnamed;

public final class CodecSerializerRegistrar implements Visitor2 {
    public static final CodecSerializerRegistrar instance = new CodecSerializerRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.bindCodec(CodecTarget.class,
                AdapterRegistry.nestCodec(AdapterRegistry.bindCodec(CodecTarget.class, new CodecFactory(1)), 2)));
    }

    @Override
    public void accept(Object value, Object acceptor) {
        // Always throws.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            // Throwing null raises NullPointerException; a non-null value gets ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
