/*
 * visit always throws: NullPointerException from throw null when p1 is null, ClassCastException
 * otherwise. The static block registers a ConverterTargetB binding with index 2 at class load.
 */
package unnamed;

public final class SecondaryConverter implements Visitor2 {
    public static final SecondaryConverter INSTANCE = new SecondaryConverter();

    @Override
    public final void visit(Object p1, Object p2) {
        if (p1 == null) {
            AcceptorTarget target = (AcceptorTarget) p2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ConverterTargetB> type = ConverterTargetB.class;
        AdapterRegistry.register(AdapterRegistry.bindClass(ConverterTargetB.class, AdapterRegistry.withIndex(AdapterRegistry.bindClass(type, new ArgumentHolder(1)), 2)));
    }
}
