/*
 * Holds a singleton visitor whose static initializer registers an adapter chain for
 * RegisteredEntry. Its accept never returns normally.
 */
package unnamed;

public final class EntryTypeCheckedVisitor implements Visitor2 {
    public static final EntryTypeCheckedVisitor INSTANCE = new EntryTypeCheckedVisitor();

    static {
        // The chain is built inside out. A CodecFactory(1) is bound to RegisteredEntry, then
        // withEntryIndex with 2, 3, 4 and 5 in turn wraps the previous binding and binds it again.
        // That gives five bindings, and only the outermost result is registered.
        AdapterRegistry.register(AdapterRegistry.bindEntry(RegisteredEntry.class, AdapterRegistry.withEntryIndex(AdapterRegistry.bindEntry(RegisteredEntry.class, AdapterRegistry.withEntryIndex(AdapterRegistry.bindEntry(RegisteredEntry.class, AdapterRegistry.withEntryIndex(AdapterRegistry.bindEntry(RegisteredEntry.class, AdapterRegistry.withEntryIndex(AdapterRegistry.bindEntry(RegisteredEntry.class, new CodecFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object obj, Object obj2) {
        // A null first argument ends in a NullPointerException from throw null, after the second
        // argument is cast; any other first argument throws ClassCastException.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
