/*
 * Registers a CodecFactory(1) codec for ConverterType once, when the class loads, and provides a
 * singleton visitor that always throws.
 */
package unnamed;

public final class ConverterRegistration implements Visitor2 {
    public static final ConverterRegistration INSTANCE = new ConverterRegistration();

    static {
        AdapterRegistry.register(AdapterRegistry.bindCodec(ConverterType.class, new CodecFactory(1)));
    }

    // Throws for every input.
    @Override
    public final void visit(Object obj, Object obj2) {
        // A null obj ends in NullPointerException from throw null, after the cast of obj2.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
