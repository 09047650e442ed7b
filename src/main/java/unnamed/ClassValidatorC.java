/*
 * Singleton whose class initializer registers an ArgumentHolder(1) wrapped in five
 * RegisteredTypeV2 layers, with V2 index layers 2, 3, 4 and 5 between them from the inside out.
 * That makes the chain two levels deeper than the one in ClassValidatorB.
 */
package unnamed;

public final class ClassValidatorC implements Visitor2 {

    public static final ClassValidatorC INSTANCE;

    static {
        ClassValidatorC classValidatorC = new ClassValidatorC();
        INSTANCE = classValidatorC;
        AdapterRegistry.register(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, AdapterRegistry.indexLayerV2(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, AdapterRegistry.indexLayerV2(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, AdapterRegistry.indexLayerV2(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, AdapterRegistry.indexLayerV2(AdapterRegistry.typeLayerV2(RegisteredTypeV2.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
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
