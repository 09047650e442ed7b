/*
 * Singleton whose class initializer registers a CodecFactory(1) wrapped in three RegisteredType
 * layers, with index layers 2 and 3 between them.
 */
package unnamed;

public final class ClassValidatorA implements Visitor2 {

    public static final ClassValidatorA INSTANCE;

    static {
        ClassValidatorA classValidatorA = new ClassValidatorA();
        INSTANCE = classValidatorA;
        AdapterRegistry.register(AdapterRegistry.typeLayer(RegisteredType.class, AdapterRegistry.indexLayer(AdapterRegistry.typeLayer(RegisteredType.class, AdapterRegistry.indexLayer(AdapterRegistry.typeLayer(RegisteredType.class, new CodecFactory(1)), 2)), 3)));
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
