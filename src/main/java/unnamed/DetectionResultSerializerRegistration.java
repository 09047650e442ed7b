/*
 * Registers a three-level nested field binding for DetectionResult2 with ClassRegistry once, at
 * class initialization, and exposes a singleton encoder.
 */
package unnamed;

public final class DetectionResultSerializerRegistration implements Encoder2 {
    public static final DetectionResultSerializerRegistration INSTANCE = new DetectionResultSerializerRegistration();

    static {
        Class<DetectionResult2> innerType = DetectionResult2.class;
        Class<DetectionResult2> middleType = DetectionResult2.class;
        Class<DetectionResult2> outerType = DetectionResult2.class;
        // Built inside out with one more level than the pair registration: tag 1 on the inner
        // type, then tags 2, 3 and 4 wrapped around successive bindings before registering.
        ClassRegistry.register(ClassRegistry.bindField(DetectionResult2.class, ClassRegistry.withTag(ClassRegistry.bindField(outerType, ClassRegistry.withTag(ClassRegistry.bindField(middleType, ClassRegistry.withTag(ClassRegistry.bindField(innerType, new DetectionResultTag(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object value, Object context) {
        // A null value fails with NullPointerException from throw null; any other value fails with
        // ClassCastException.
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
