/*
 * When the class loads, registers a TypeChains chain of three MessageEntry steps around
 * ArgumentHolder(1); visit always throws.
 */
package unnamed;

public final class MessageRegistrar implements Visitor2 {
    public static final MessageRegistrar INSTANCE = new MessageRegistrar();

    static {
        Class<MessageEntry> firstType = MessageEntry.class;
        Class<MessageEntry> secondType = MessageEntry.class;
        // Nesting runs inside out, so order 2 wraps the first entry step and order 3 the second.
        TypeChains.register(TypeChains.withEntryType(MessageEntry.class, TypeChains.withEntryOrder(TypeChains.withEntryType(secondType, TypeChains.withEntryOrder(TypeChains.withEntryType(firstType, new ArgumentHolder(1)), 2)), 3)));
    }

    @Override
    public final void visit(Object container, Object target) {
        if (container == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
