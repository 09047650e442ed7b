/*
 * Registers RecordProto with AdapterRegistry when the class loads, wrapping a CodecFactory in
 * codec and index layers. visit ends in an exception for every input: NullPointerException for a
 * null proto, ClassCastException otherwise.
 */
package unnamed;

public final class SingleSerialRegistrationAdapter implements BuilderRegistryVisitor {

    public static final SingleSerialRegistrationAdapter INSTANCE = new SingleSerialRegistrationAdapter();

    static {
        // Registers RecordProto with slot 2.
        AdapterRegistry.register(AdapterRegistry.withCodec(RecordProto.class, AdapterRegistry.withIndex(AdapterRegistry.withCodec(RecordProto.class, new CodecFactory(1)), 2)));
    }

    @Override
    public final void visit(Object proto, Object writer) {
        if (proto == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
