/*
 * Singleton Visitor2 whose class initialization registers a two-level ClickEvent field-spec
 * binding: FieldSpecFactory(1) inside, wrapped with priority 2.
 */
package unnamed;

public final class PathValidator implements Visitor2 {
    public static final PathValidator INSTANCE = new PathValidator();

    static {
        AdapterRegistry.register(AdapterRegistry.bindFieldSpec(ClickEvent.class, AdapterRegistry.withFieldSpecPriority(AdapterRegistry.bindFieldSpec(ClickEvent.class, new FieldSpecFactory(1)), 2)));
    }

    /**
     * No path returns: a null target ends in throw null and any other target in
     * ClassCastException.
     */
    @Override
    public final void visit(Object target, Object out) {
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) out;
            throw null;
        }
        throw new ClassCastException();
    }
}
