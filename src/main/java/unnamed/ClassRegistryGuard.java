/*
 * Visitor whose accept throws on every input. Its static initializer registers one ClickEvent
 * binding chain with AdapterRegistry.
 */
package unnamed;

public final class ClassRegistryGuard implements Visitor2 {

    public static final ClassRegistryGuard INSTANCE = new ClassRegistryGuard();

    // Never accepts a value: fails on null as well as on any other argument.
    @Override
    public final void accept(Object p0, Object p1) {
        if (p0 == null) {
            AcceptorTarget obj1 = (AcceptorTarget) p1;
            // throw null raises a NullPointerException. The cast before it fails first with
            // ClassCastException if p1 is not an AcceptorTarget.
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class<ClickEvent> cls0 = ClickEvent.class;
        Class<ClickEvent> cls1 = ClickEvent.class;
        Class<ClickEvent> cls2 = ClickEvent.class;
        Class<ClickEvent> cls3 = ClickEvent.class;
        ArgumentHolderB holder = new ArgumentHolderB(1);
        // The chain is built inside out. holder is bound to ClickEvent and tagged with ordinal 2,
        // then bound and tagged again for 3, 4 and 5, then bound a fifth time and registered as
        // one entry.
        AdapterRegistry.register(AdapterRegistry.bindField(ClickEvent.class,
                AdapterRegistry.withOrdinal(AdapterRegistry.bindField(cls3,
                        AdapterRegistry.withOrdinal(AdapterRegistry.bindField(cls2,
                                AdapterRegistry.withOrdinal(AdapterRegistry.bindField(cls1,
                                        AdapterRegistry.withOrdinal(AdapterRegistry.bindField(cls0, holder), 2)), 3)), 4)), 5)));
    }
}
