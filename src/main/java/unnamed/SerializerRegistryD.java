/*
 * Loading the class registers two CodecType bindings with AdapterRegistry, the inner around
 * CodecFactory(1) and the outer at index 2. accept always throws: NullPointerException for null,
 * otherwise ClassCastException.
 */
package unnamed;

public final class SerializerRegistryD implements Visitor2 {
    public static final SerializerRegistryD INSTANCE = new SerializerRegistryD();

    static {
        AdapterRegistry.register(AdapterRegistry.bindType(CodecType.class, AdapterRegistry.withIndex(AdapterRegistry.bindType(CodecType.class, new CodecFactory(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget registrar = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
