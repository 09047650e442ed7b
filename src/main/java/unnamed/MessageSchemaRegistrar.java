/*
 * Singleton visitor whose static initializer registers a ClickEvent accessor with Accessor. The
 * accessor wraps an ArgumentHolderB(1) in nested forType/withOrder layers at orders 2 and 3,
 * innermost first, when the class is first initialized.
 */
package unnamed;

public final class MessageSchemaRegistrar implements Visitor2 {
    public static final MessageSchemaRegistrar INSTANCE;

    @Override
    public final void visit(Object extended, Object data) {
        if (extended == null) {
            AcceptorTarget push = (AcceptorTarget) data;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new MessageSchemaRegistrar();
        Class<ClickEvent> c = ClickEvent.class;
        Class<ClickEvent> c1 = ClickEvent.class;
        Accessor.register(Accessor.forType(ClickEvent.class, Accessor.withOrder(Accessor.forType(c1, Accessor.withOrder(Accessor.forType(c, new ArgumentHolderB(1)), 2)), 3)));
    }
}
