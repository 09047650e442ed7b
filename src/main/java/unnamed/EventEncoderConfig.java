/*
 * Loading the class registers three nested ClickEvent encoder bindings. The innermost is built
 * from ArgumentHolderB(1), and the two outer ones are tagged with indices 2 and 3.
 */
package unnamed;

public final class EventEncoderConfig implements Visitor2 {
    public static final EventEncoderConfig INSTANCE = new EventEncoderConfig();

    static {
        AdapterRegistry.registerAll(AdapterRegistry.bindEncoder(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bindEncoder(ClickEvent.class, AdapterRegistry.withIndex(AdapterRegistry.bindEncoder(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)));
    }

    @Override // unnamed.Visitor2
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
