/*
 * Registers a chain of ClickEvent tags once, when the class is first initialized, and exposes one
 * shared instance whose check always throws.
 */
package unnamed;

public final class ClickEventRegistrar4 implements Visitor2 {

    public static final ClickEventRegistrar4 INSTANCE = new ClickEventRegistrar4();

    // Builds and registers the chain of tagged fields 1 and 2.
    static {
        AdapterRegistry.register(
                AdapterRegistry.attachEventTag(ClickEvent.class,
                        AdapterRegistry.withEventTag(
                                AdapterRegistry.attachEventTag(ClickEvent.class,
                                        new ClickEventTag(1)),
                                2)));
    }

    @Override
    public final void check(Object obj, Object target) {
        // For a null obj, target is cast to AcceptorTarget, which throws ClassCastException for
        // other types, and then throw null raises NullPointerException. Any other obj gets
        // ClassCastException.
        if (obj == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
