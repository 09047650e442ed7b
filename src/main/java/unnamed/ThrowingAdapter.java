/*
 * Singleton visitor whose class loading registers a three-level adapter for AdapterTargetType: an
 * adapter over CodecFactory(1) indexed 2, wrapped and indexed 3, then wrapped once more.
 */
package unnamed;

public final class ThrowingAdapter implements Visitor2 {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        Class<AdapterTargetType> cls = AdapterTargetType.class;
        Class<AdapterTargetType> cls2 = AdapterTargetType.class;
        AdapterRegistry.register(AdapterRegistry.createAdapter(AdapterTargetType.class, AdapterRegistry.withIndex(AdapterRegistry.createAdapter(cls2, AdapterRegistry.withIndex(AdapterRegistry.createAdapter(cls, new CodecFactory(1)), 2)), 3)));
    }

    /**
     * bind never returns normally: a null obj throws NullPointerException and any other value
     * throws ClassCastException.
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
