/*
 * Holds one shared Encoder2 INSTANCE; loading the class registers an EventType description nested
 * three deep through ClassRegistry.describe, wrapped with withTag 2 and then 3, around
 * EventTypeBinder(1).
 */
package unnamed;

public final class SchemaRegistrarA implements Encoder2 {
    public static final SchemaRegistrarA INSTANCE = new SchemaRegistrarA();

    @Override
    public final void encode(Object target, Object output) {
        if (target == null) {
            SchemaWriter writer = (SchemaWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ClassRegistry.register(ClassRegistry.describe(EventType.class, ClassRegistry.withTag(ClassRegistry.describe(EventType.class, ClassRegistry.withTag(ClassRegistry.describe(EventType.class, new EventTypeBinder(1)), 2)), 3)));
    }
}
