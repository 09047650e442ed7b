/*
 * When the class loads, its static block builds an adapter chain for ConvertedMessage and passes
 * it to AdapterRegistry.register. A singleton Visitor2 is also exposed, and its accept method
 * never returns normally.
 */
package unnamed;

public final class ConvertedMessageRegistry implements Visitor2 {
    public static final ConvertedMessageRegistry INSTANCE = new ConvertedMessageRegistry();

    static {
        Class<ConvertedMessage> convertedMessage = ConvertedMessage.class;
        Class<ConvertedMessage> convertedMessage2 = ConvertedMessage.class;
        Class<ConvertedMessage> convertedMessage3 = ConvertedMessage.class;
        Class<ConvertedMessage> convertedMessage4 = ConvertedMessage.class;
        Class<ConvertedMessage> convertedMessage5 = ConvertedMessage.class;
        // The chain is built from the inside out: wrapConvertedMessage is applied to an
        // ArgumentHolder(1), and then tags 2 through 6 are added in turn, each followed by another
        // wrap. That gives six wraps and five tags, with the outermost wrap taking
        // ConvertedMessage.class.
        AdapterRegistry.register(AdapterRegistry.wrapConvertedMessage(ConvertedMessage.class, AdapterRegistry.tagConvertedMessage(AdapterRegistry.wrapConvertedMessage(convertedMessage5, AdapterRegistry.tagConvertedMessage(AdapterRegistry.wrapConvertedMessage(convertedMessage4, AdapterRegistry.tagConvertedMessage(AdapterRegistry.wrapConvertedMessage(convertedMessage3, AdapterRegistry.tagConvertedMessage(AdapterRegistry.wrapConvertedMessage(convertedMessage2, AdapterRegistry.tagConvertedMessage(AdapterRegistry.wrapConvertedMessage(convertedMessage, new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object descriptor, Object adapter) {
        // A null descriptor casts adapter to AcceptorTarget, which throws ClassCastException on a
        // mismatch, and then reaches throw null, which raises NullPointerException. Any other
        // descriptor gets a ClassCastException.
        if (descriptor == null) {
            AcceptorTarget descriptor2 = (AcceptorTarget) adapter;
            throw null;
        }
        throw new ClassCastException();
    }
}
