/*
 * When the class loads, its static block registers an adapter chain for EnumFieldMessage with
 * AdapterRegistry. The singleton Visitor2 has an accept method that never returns normally.
 */
package unnamed;

public final class EnumFieldRegistry implements Visitor2 {
    public static final EnumFieldRegistry INSTANCE = new EnumFieldRegistry();

    static {
        Class<EnumFieldMessage> enumFieldMessage = EnumFieldMessage.class;
        Class<EnumFieldMessage> enumFieldMessage2 = EnumFieldMessage.class;
        Class<EnumFieldMessage> enumFieldMessage3 = EnumFieldMessage.class;
        Class<EnumFieldMessage> enumFieldMessage4 = EnumFieldMessage.class;
        Class<EnumFieldMessage> enumFieldMessage5 = EnumFieldMessage.class;
        Class<EnumFieldMessage> enumFieldMessage6 = EnumFieldMessage.class;
        // The chain starts from CodecFactory(1) and alternates wrapEnumField with tagEnumField,
        // using tags 2 through 7. That gives seven wraps and six tags, with EnumFieldMessage.class
        // in the outermost wrap.
        AdapterRegistry.register(AdapterRegistry.wrapEnumField(EnumFieldMessage.class, AdapterRegistry.tagEnumField(AdapterRegistry.wrapEnumField(enumFieldMessage6, AdapterRegistry.tagEnumField(AdapterRegistry.wrapEnumField(enumFieldMessage5, AdapterRegistry.tagEnumField(AdapterRegistry.wrapEnumField(enumFieldMessage4, AdapterRegistry.tagEnumField(AdapterRegistry.wrapEnumField(enumFieldMessage3, AdapterRegistry.tagEnumField(AdapterRegistry.wrapEnumField(enumFieldMessage2, AdapterRegistry.tagEnumField(AdapterRegistry.wrapEnumField(enumFieldMessage, new CodecFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object descriptor, Object adapter) {
        // A null descriptor casts adapter and then throws NullPointerException through throw null.
        // Any other descriptor throws ClassCastException.
        if (descriptor == null) {
            AcceptorTarget descriptor2 = (AcceptorTarget) adapter;
            throw null;
        }
        throw new ClassCastException();
    }
}
