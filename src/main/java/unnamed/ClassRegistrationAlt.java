/*
 * Singleton visitor that registers a ClickEvent adapter with AdapterRegistry during class
 * initialisation.
 */
package unnamed;

public final class ClassRegistrationAlt implements Visitor2 {
    public static final ClassRegistrationAlt INSTANCE = new ClassRegistrationAlt();

    static {
        Class<ClickEvent> cls = ClickEvent.class;
        // One layer shallower than the ClassMapping chain: four wrapEvent layers, with chainEvent
        // arguments 2, 3 and 4 from the inside out.
        AdapterRegistry.register(AdapterRegistry.wrapEvent(cls, AdapterRegistry.chainEvent(AdapterRegistry.wrapEvent(cls, AdapterRegistry.chainEvent(AdapterRegistry.wrapEvent(cls, AdapterRegistry.chainEvent(AdapterRegistry.wrapEvent(cls, new ArgumentHolderB(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
