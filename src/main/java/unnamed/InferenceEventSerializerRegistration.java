/*
 * Registers a nested property binding for InferenceEventClass with ClassRegistry once, at class
 * initialization, and exposes a singleton encoder that throws for every value.
 */
package unnamed;

public final class InferenceEventSerializerRegistration implements Encoder2 {
    public static final InferenceEventSerializerRegistration INSTANCE = new InferenceEventSerializerRegistration();

    static {
        Class<InferenceEventClass> innerType = InferenceEventClass.class;
        Class<InferenceEventClass> middleType = InferenceEventClass.class;
        Class<InferenceEventClass> outerType = InferenceEventClass.class;
        // Built inside out: EnumFieldTag-style tag 1 is bound to the inner type, then ordinals 2,
        // 3 and 4 each wrap the previous binding before the outermost bindProperty is registered.
        ClassRegistry.register(ClassRegistry.bindProperty(InferenceEventClass.class, ClassRegistry.withOrdinal(ClassRegistry.bindProperty(outerType, ClassRegistry.withOrdinal(ClassRegistry.bindProperty(middleType, ClassRegistry.withOrdinal(ClassRegistry.bindProperty(innerType, new InferenceEventTag(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
