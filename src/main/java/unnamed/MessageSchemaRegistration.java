/*
 * When the class loads, the static block builds a MessagePayload descriptor from the inside out: a
 * field tag 1, wrapped, tagged 2, wrapped again, then passed to finish once.
 */
package unnamed;

public final class MessageSchemaRegistration implements Visitor2 {
    public static final MessageSchemaRegistration instance = new MessageSchemaRegistration();

    static {
        // Builds the nested descriptor chain for this type.
        SchemaBuilder.finish(SchemaBuilder.wrapMessageField(MessagePayload.class,
                SchemaBuilder.withMessageTag(SchemaBuilder.wrapMessageField(MessagePayload.class,
                        new MessageFieldTag(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
