/*
 * Holds one shared Encoder2 INSTANCE; loading the class registers an EnumFieldMessage description
 * built from four nested describeField calls around RepeatedSpec(1), wrapped with withFieldTag 2,
 * 3 and 4 from the inside out.
 */
package unnamed;

public final class SchemaRegistrarB implements Encoder2 {
    public static final SchemaRegistrarB INSTANCE = new SchemaRegistrarB();

    @Override
    public final void encode(Object target, Object output) {
        if (target == null) {
            SchemaWriter writer = (SchemaWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ClassRegistry.register(ClassRegistry.describeField(EnumFieldMessage.class, ClassRegistry.withFieldTag(ClassRegistry.describeField(EnumFieldMessage.class, ClassRegistry.withFieldTag(ClassRegistry.describeField(EnumFieldMessage.class, ClassRegistry.withFieldTag(ClassRegistry.describeField(EnumFieldMessage.class, new RepeatedSpec(1)), 2)), 3)), 4)));
    }
}
