/*
 * Registers a short ConverterTargetA entry chain when the class initializes; the singleton's a
 * method throws on every call.
 */
package unnamed;

public final class ConverterTargetSerializer implements Visitor2 {
    public static final ConverterTargetSerializer INSTANCE = new ConverterTargetSerializer();

    @Override
    public final void a(Object converted, Object source) {
        if (converted == null) {
            AcceptorTarget primitive = (AcceptorTarget) source;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ConverterTargetA> typeA = ConverterTargetA.class;
        Class<ConverterTargetA> typeA2 = ConverterTargetA.class;
        // Three classEntry levels surround ConverterArgA(1), with elementAt indices 2 and 3
        // between them.
        AdapterRegistry.register(AdapterRegistry.classEntry(typeA2, AdapterRegistry.elementAt(AdapterRegistry.classEntry(typeA, AdapterRegistry.elementAt(AdapterRegistry.classEntry(typeA, new ConverterArgA(1)), 2)), 3)));
    }
}
