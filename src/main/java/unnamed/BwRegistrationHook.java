/*
 * On class initialization, INSTANCE is created first and then a descriptor for EventType tagged
 * with EventTypeTag(1) is registered with ClassRegistry; both finish before other code can read
 * INSTANCE.
 */
package unnamed;

public final class BwRegistrationHook implements Encoder2 {
    public static final BwRegistrationHook INSTANCE = new BwRegistrationHook();

    static {
        ClassRegistry.register(ClassRegistry.describe(EventType.class, new EventTypeTag(1)));
    }

    // Never completes normally.
    @Override // unnamed.Encoder2
    public final void accept(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
