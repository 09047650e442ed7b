/*
 * Registers a four-level CodecTarget codec chain when the class loads, and offers a shared visitor
 * whose check always throws.
 */
package unnamed;

public final class CodecTargetValidator implements Visitor2 {

    public static final CodecTargetValidator INSTANCE = new CodecTargetValidator();

    static {
        // Starts from CodecFactory(1), then numbers the levels 2, 3 and 4.
        AdapterRegistry.register(
                AdapterRegistry.beginCodec(CodecTarget.class, AdapterRegistry.numberCodec(
                AdapterRegistry.beginCodec(CodecTarget.class, AdapterRegistry.numberCodec(
                AdapterRegistry.beginCodec(CodecTarget.class, AdapterRegistry.numberCodec(
                AdapterRegistry.beginCodec(CodecTarget.class, new CodecFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void check(Object target, Object visitor) {
        // Null target throws NullPointerException; any other throws ClassCastException.
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
