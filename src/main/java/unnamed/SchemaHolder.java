/*
 * Singleton Visitor2 whose class initializer registers a chain of mappings for ClickEvent through
 * AdapterRegistry, which runs once per class load.
 */
package unnamed;

public final class SchemaHolder implements Visitor2 {
    public static final SchemaHolder INSTANCE = new SchemaHolder();

    static {
        Class<ClickEvent> first = ClickEvent.class;
        Class<ClickEvent> second = ClickEvent.class;
        Class<ClickEvent> third = ClickEvent.class;
        // The chain is built from the inside out: an ArgumentHolderB(1) is mapped to ClickEvent
        // and tagged 2, that result is mapped again and tagged 3, then again and tagged 4, then
        // mapped once more and passed to finish.
        AdapterRegistry.finish(
                AdapterRegistry.mapWith(ClickEvent.class,
                        AdapterRegistry.annotateWithTag(
                                AdapterRegistry.mapWith(third,
                                        AdapterRegistry.annotateWithTag(
                                                AdapterRegistry.mapWith(second,
                                                        AdapterRegistry.annotateWithTag(
                                                                AdapterRegistry.mapWith(first, new ArgumentHolderB(1)), 2)),
                                                3)),
                                4)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
