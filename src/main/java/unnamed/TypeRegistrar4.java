/*
 * When the class loads, registers a TypeChains chain of three ClickEvent steps around
 * ArgumentHolderB(1); visit always throws.
 */
package unnamed;

public final class TypeRegistrar4 implements Visitor2 {
    public static final TypeRegistrar4 INSTANCE = new TypeRegistrar4();

    static {
        Class<ClickEvent> firstType = ClickEvent.class;
        Class<ClickEvent> secondType = ClickEvent.class;
        // Built inside out: the first ClickEvent step wraps the holder, order 2 wraps that, and
        // order 3 wraps the second step.
        TypeChains.register(TypeChains.withType(ClickEvent.class, TypeChains.withOrder(TypeChains.withType(secondType, TypeChains.withOrder(TypeChains.withType(firstType, new ArgumentHolderB(1)), 2)), 3)));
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
