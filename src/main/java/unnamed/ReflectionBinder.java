/*
 * Singleton visitor whose class loading registers a converter for ConverterTargetA, built by
 * wrapping a converter over ConverterArgA(1) with position 2.
 */
package unnamed;

public final class ReflectionBinder implements Visitor2 {
    public static final ReflectionBinder INSTANCE = new ReflectionBinder();

    static {
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        AdapterRegistry.register(AdapterRegistry.createConverter(ConverterTargetA.class, AdapterRegistry.withPosition(AdapterRegistry.createConverter(cls, new ConverterArgA(1)), 2)));
    }

    /**
     * bind never returns normally: a null obj throws NullPointerException and anything else throws
     * ClassCastException.
     */
    @Override
    public final void bind(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
