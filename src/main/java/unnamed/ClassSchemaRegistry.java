/*
 * Registers an EncodedType entry once when the class loads: CodecFactory(1) goes through
 * withCodec, then withCodecTag with tag 2, then withCodec again, and the result is passed to
 * ClassRegistry.register; INSTANCE is the shared Visitor2 singleton.
 */
package unnamed;

public final class ClassSchemaRegistry implements Visitor2 {

    public static final ClassSchemaRegistry INSTANCE = new ClassSchemaRegistry();

    static {
        ClassRegistry.register(ClassRegistry.withCodec(EncodedType.class,
                ClassRegistry.withCodecTag(ClassRegistry.withCodec(EncodedType.class, new CodecFactory(1)), 2)));
    }

    @Override
    public void visit(Object input, Object writer) {
        if (input == null) {
            AcceptorTarget visitor = (AcceptorTarget) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
