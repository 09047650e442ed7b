/*
 * Holds a singleton whose visit and check methods end every call in a throw. Its two static blocks
 * register nested adapter chains for ClickEvent with AdapterRegistry when the class first
 * initializes. The first chain alternates mapField and optional wrappers around an
 * ArgumentHolderB(1) seed, numbering the optional levels 2 to 4 outward. The second wraps a
 * beginArgumentHolderB around the same kind of seed with number 2.
 */
package unnamed;

public final class ClickEventValidator implements Visitor2 {
    public static final ClickEventValidator INSTANCE;
    @Override
    public final void visit(Object value, Object context) {
        // A null value casts context to AcceptorTarget before throwing, so a context of another
        // type surfaces as ClassCastException; a non-null value throws ClassCastException at once.
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
    static {
        // INSTANCE is assigned before any registration, since static blocks run in source order.
        INSTANCE = new ClickEventValidator();
        AdapterRegistry.register(
            AdapterRegistry.mapField(
                ClickEvent.class,
                AdapterRegistry.optional(
                    AdapterRegistry.mapField(
                        ClickEvent.class,
                        AdapterRegistry.optional(
                            AdapterRegistry.mapField(
                                ClickEvent.class,
                                AdapterRegistry.optional(
                                    AdapterRegistry.mapField(
                                        ClickEvent.class,
                                        new ArgumentHolderB(1)
                                    ), 2
                                )
                            ), 3
                        )
                    ), 4
                )
            )
        );
    }

    static {
        AdapterRegistry.register(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, AdapterRegistry.numberArgumentHolderB(
                AdapterRegistry.beginArgumentHolderB(ClickEvent.class, new ArgumentHolderB(1)), 2)));
    }

    public final void check(Object target, Object visitor) {
        // Same branching as visit: neither path returns normally.
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
