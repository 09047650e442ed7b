/*
 * Singleton Encoder2 whose static block registers EventType in three nested steps, starting from
 * EventTypeBinder(1) with event tags 2 and 3 applied between them, and then seals the result.
 * accept() throws on every input.
 */
package unnamed;

public final class ProtoSchemaRegistrar implements Encoder2 {
    public static final ProtoSchemaRegistrar INSTANCE = new ProtoSchemaRegistrar();

    static {
        ClassRegistry.seal(ClassRegistry.registerEvent(EventType.class, ClassRegistry.withEventTag(ClassRegistry.registerEvent(EventType.class, ClassRegistry.withEventTag(ClassRegistry.registerEvent(EventType.class, new EventTypeBinder(1)), 2)), 3)));
    }

    public void accept(Object value, Object context) {
        if (value == null) {
            SchemaWriter writer = (SchemaWriter)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
