/*
 * Registers at class load a nested sealed-polymorphic binding for DetectionResult2, built
 * innermost first: a binding with field spec 1, wrapped with index 2, bound again, wrapped with
 * index 3, and bound once more.
 */
package unnamed;

/**
 * Registers the encoding schema for {@link DetectionResult2}.
 */
public final class DetectionResultRegistrar implements Encoder2 {

    public static final DetectionResultRegistrar INSTANCE = new DetectionResultRegistrar();

    static {
        ClassRegistry.register(
            ClassRegistry.bindSealedPoly(
                DetectionResult2.class,
                ClassRegistry.withIndex(
                    ClassRegistry.bindSealedPoly(
                        DetectionResult2.class,
                        ClassRegistry.withIndex(
                            ClassRegistry.bindSealedPoly(DetectionResult2.class, new FieldSpec2(1)),
                            2)),
                    3)));
    }

    @Override
    public void bind(Object value, Object context) {
        // No value is bound: null ends in a NullPointerException from throw null after the context
        // is cast to SchemaWriter, and any other value throws ClassCastException.
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) context;
            throw null;
        }

        throw new ClassCastException();
    }

}
