/*
 * The static initializer registers four field adapters, numbered 1 to 4, once when the class
 * loads. accept never returns normally: a null value casts the context and then throws
 * NullPointerException, and any other value gets ClassCastException.
 */
package unnamed;

public final class CastConsumer implements AcceptorTarget {
    public static final CastConsumer INSTANCE = new CastConsumer();

    static {
        // Builds from the inside out. Factory 1 is attached to ProtoField, then field numbers 2, 3
        // and 4 are each attached in turn, and finish runs on the outermost result.
        AdapterRegistry.finish(
                AdapterRegistry.attachFieldTo(ProtoField.class, AdapterRegistry.withFieldNumber(
                        AdapterRegistry.attachFieldTo(ProtoField.class, AdapterRegistry.withFieldNumber(
                                AdapterRegistry.attachFieldTo(ProtoField.class, AdapterRegistry.withFieldNumber(
                                        AdapterRegistry.attachFieldTo(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)));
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
