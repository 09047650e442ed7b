/*
 * Registers codec bindings for eleven BoundsFieldType slots when the class initializes, and serves
 * as a shared visitor whose accept rejects every value. The registration nests bindCodec and
 * codecAt calls, so the innermost pair is built first.
 */
package unnamed;

public final class BoundsRegistrar implements Visitor2 {

    public static final BoundsRegistrar INSTANCE = new BoundsRegistrar();

    static {

        Class[] classes = new Class[] {BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class,
        BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class, BoundsFieldType.class};

        CodecFactory factory = new CodecFactory(1);

        // Built inside out: classes[10] is bound to the factory, wrapped by codecAt with index 2,
        // then bound to classes[9] and so on, until classes[0] receives the chain wrapped at index
        // 11.
        AdapterRegistry.register(AdapterRegistry.bindCodec(classes[0], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[1], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[2], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(
            classes[3], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[4], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[5], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[6],
            AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[7], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[8], AdapterRegistry.codecAt(AdapterRegistry.bindCodec(classes[9], AdapterRegistry.codecAt(
            AdapterRegistry.bindCodec(classes[10], factory), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
        
    }

    // Encoding always fails: a null value throws, any other value is rejected.
    @Override
    public final void accept(Object value, Object context) {

        if (value == null) {

            // The cast runs before the throw, so a context that is not a SchemaWriter fails with
            // ClassCastException instead of the NullPointerException raised by throw null.
            SchemaWriter writer = (SchemaWriter) context;

            throw null;

        }

        throw new ClassCastException();
        
    }

}
