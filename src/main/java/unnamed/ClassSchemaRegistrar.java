/*
 * Singleton visitor whose static initializer registers an EncodedEvent accessor with Accessor. The
 * accessor is built by wrapping a CodecFactory(1) in nested ofType/atPosition layers at positions
 * 2, 3 and 4, innermost first. Registration runs once, when the class is first initialized.
 */
package unnamed;

public final class ClassSchemaRegistrar implements Visitor2 {
    public static final ClassSchemaRegistrar INSTANCE;

    @Override
    public final void visit(Object extended, Object data) {
        if(extended == null) {
            AcceptorTarget push = (AcceptorTarget)data;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new ClassSchemaRegistrar();
        Class<EncodedEvent> c = EncodedEvent.class;
        Class<EncodedEvent> c1 = EncodedEvent.class;
        Class<EncodedEvent> c2 = EncodedEvent.class;
        Accessor.register(Accessor.ofType(EncodedEvent.class, Accessor.atPosition(Accessor.ofType(c2, Accessor.atPosition(Accessor.ofType(c1, Accessor.atPosition(Accessor.ofType(c, new CodecFactory(1)), 2)), 3)), 4)));
    }
}
