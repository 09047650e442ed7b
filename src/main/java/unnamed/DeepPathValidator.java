/*
 * Singleton Visitor2 whose class initialization registers one nested adapter binding for
 * EncodedRecord with AdapterRegistry.
 */
package unnamed;

public final class DeepPathValidator implements Visitor2 {
    public static final DeepPathValidator INSTANCE = new DeepPathValidator();

    static {
        // The innermost binding wraps ArgumentHolder(1). Each enclosing bindArgs level wraps the
        // previous one through withArgsPriority, with values 2 through 7 from the inside out, and
        // only the outermost result is registered.
        AdapterRegistry.register(AdapterRegistry.bindArgs(EncodedRecord.class, AdapterRegistry.withArgsPriority(AdapterRegistry.bindArgs(EncodedRecord.class, AdapterRegistry.withArgsPriority(AdapterRegistry.bindArgs(EncodedRecord.class, AdapterRegistry.withArgsPriority(AdapterRegistry.bindArgs(EncodedRecord.class, AdapterRegistry.withArgsPriority(AdapterRegistry.bindArgs(EncodedRecord.class, AdapterRegistry.withArgsPriority(AdapterRegistry.bindArgs(EncodedRecord.class, AdapterRegistry.withArgsPriority(AdapterRegistry.bindArgs(EncodedRecord.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    /**
     * No path returns normally: a null target ends in throw null, which raises
     * NullPointerException, and any other target raises ClassCastException.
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
