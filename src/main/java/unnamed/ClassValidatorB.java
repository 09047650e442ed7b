/*
 * Singleton whose class initializer registers an ArgumentHolder(1) wrapped in three
 * RegisteredTypeV2 layers, with V2 index layers 2 and 3 between them.
 */
package unnamed;

public final class ClassValidatorB implements Visitor2 {

    public static final ClassValidatorB INSTANCE;

    static {
        ClassValidatorB classValidatorB = new ClassValidatorB();
        INSTANCE = classValidatorB;
        AdapterRegistry.register(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, AdapterRegistry.indexLayerV2(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, AdapterRegistry.indexLayerV2(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, new ArgumentHolder(1)), 2)), 3)));
    }

    /**
     * validate never returns: a null value throws NullPointerException via throw null, and
     * anything else throws ClassCastException.
     */
    @Override
    public final void validate(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
