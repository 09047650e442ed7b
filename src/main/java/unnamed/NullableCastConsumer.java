/*
 * The static initializer registers four ProtoTag adapters, numbered 1 to 4, when the class loads.
 * accept never returns normally: a null value casts the context and then throws
 * NullPointerException, and a non-null value throws ClassCastException.
 */
package unnamed;

public final class NullableCastConsumer implements AcceptorTarget {
    public static final NullableCastConsumer INSTANCE = new NullableCastConsumer();

    static {
        // Nests from the inside out. Factory 1 is attached to ProtoTag, then numbers 2, 3 and 4
        // are each attached before finish.
        AdapterRegistry.finish(
                AdapterRegistry.attachTo(ProtoTag.class, AdapterRegistry.withNumber(
                        AdapterRegistry.attachTo(ProtoTag.class, AdapterRegistry.withNumber(
                                AdapterRegistry.attachTo(ProtoTag.class, AdapterRegistry.withNumber(
                                        AdapterRegistry.attachTo(ProtoTag.class, new CodecFactory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.AcceptorTarget
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
