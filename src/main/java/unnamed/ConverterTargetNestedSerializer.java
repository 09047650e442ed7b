/*
 * Registers nested ConverterTargetA entries with AdapterRegistry when the class initializes. The
 * singleton's a method throws on every call.
 */
package unnamed;

public final class ConverterTargetNestedSerializer implements Visitor2 {
    public static final ConverterTargetNestedSerializer INSTANCE = new ConverterTargetNestedSerializer();

    @Override
    public final void a(Object converted, Object source) {
        if (converted == null) {
            AcceptorTarget primitive = (AcceptorTarget) source;
            // A null converted value ends in a NullPointerException after the AcceptorTarget cast;
            // any other value raises a ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ConverterTargetA> typeF = ConverterTargetA.class;
        Class<ConverterTargetA> typeF2 = ConverterTargetA.class;
        Class<ConverterTargetA> typeF3 = ConverterTargetA.class;
        Class<ConverterTargetA> typeF4 = ConverterTargetA.class;
        // The innermost entry is classEntry(ConverterTargetA, ConverterArgA(1)); elementAt adds
        // indices 2 through 5, and classEntry wraps each of those.
        AdapterRegistry.register(AdapterRegistry.classEntry(ConverterTargetA.class, AdapterRegistry.elementAt(AdapterRegistry.classEntry(typeF4, AdapterRegistry.elementAt(AdapterRegistry.classEntry(typeF3, AdapterRegistry.elementAt(AdapterRegistry.classEntry(typeF2, AdapterRegistry.elementAt(AdapterRegistry.classEntry(typeF, new ConverterArgA(1)), 2)), 3)), 4)), 5)));
    }
}
