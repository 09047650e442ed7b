/*
 * On class initialization, registers two entries with AdapterRegistry: ClickEvent paired with an
 * ArgumentHolderB, then MessageSchemaType built from nested startMessage and addField calls.
 * Static initializers run in text order, so INSTANCE is created first, ClickEvent is registered
 * next, and the schema last. As a Visitor2, visit never completes normally.
 */
package unnamed;

public final class MessageTypeRegistrar implements Visitor2 {

    public static final MessageTypeRegistrar INSTANCE = new MessageTypeRegistrar();

    static {
        // Registered before the schema block below because it appears earlier in the class.
        AdapterRegistry.register(AdapterRegistry.entry(ClickEvent.class, new ArgumentHolderB(1)));
    }

    /**
     * A null first argument casts o2 and then throws a NullPointerException through throw null;
     * any other first argument throws ClassCastException.
     */
    @Override
    public final void visit(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget artifactRegistryImpl = (AcceptorTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The expression is built innermost first: startMessage over CodecFactory(1), then
        // addField with 2, and so on up through 11, each result wrapped by another startMessage.
        // That makes eleven startMessage calls (ten from these locals plus the outer literal) and
        // ten addField calls, and only the outer result is registered.
        final Class<MessageSchemaType> clazz = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz1 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz2 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz3 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz4 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz5 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz6 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz7 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz8 = MessageSchemaType.class;
        final Class<MessageSchemaType> clazz9 = MessageSchemaType.class;
        AdapterRegistry.register(AdapterRegistry.startMessage(MessageSchemaType.class,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz9,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz8,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz7,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz6,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz5,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz4,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz3,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz2,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz1,
                AdapterRegistry.addField(AdapterRegistry.startMessage(clazz, new CodecFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }
}
