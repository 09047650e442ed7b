/*
 * Loading the class registers with AdapterRegistry three nested ConverterTargetA bindings around
 * ConverterArgA(1), the outer two at positions 2 and 3. The singleton's accept always throws,
 * NullPointerException on null and ClassCastException otherwise.
 */
package unnamed;

public final class SerializerRegistryE implements Visitor2 {
    public static final SerializerRegistryE INSTANCE = new SerializerRegistryE();

    static {
        AdapterRegistry.register(AdapterRegistry.bindSingle(ConverterTargetA.class, AdapterRegistry.withPosition(AdapterRegistry.bindSingle(ConverterTargetA.class, AdapterRegistry.withPosition(AdapterRegistry.bindSingle(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)));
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
