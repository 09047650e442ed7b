/*
 * Registers one adapter chain when the class loads and provides a singleton visitor whose visit
 * never returns normally.
 */
package unnamed;

public final class CodecRegistration implements Visitor2 {
    public static final CodecRegistration INSTANCE = new CodecRegistration();

    static {
        // Four nested bindArgument calls for CodecType start from ArgumentHolder(1) and are
        // wrapped, from the inside out, by withDepth 2, 3 and 4.
        AdapterRegistry.register(AdapterRegistry.bindArgument(CodecType.class,
                AdapterRegistry.withDepth(AdapterRegistry.bindArgument(CodecType.class,
                AdapterRegistry.withDepth(AdapterRegistry.bindArgument(CodecType.class,
                AdapterRegistry.withDepth(AdapterRegistry.bindArgument(CodecType.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    // Throws for every input.
    @Override
    public final void visit(Object obj, Object obj2) {
        // A null obj casts obj2 first, so a wrong type gives ClassCastException; otherwise throw
        // null gives NullPointerException.
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
