/*
 * A singleton Visitor2 whose class initialisation registers annotations on EventTag through
 * AdapterRegistry and then seals that registration.
 */
package unnamed;

public final class ModelEncoder implements Visitor2 {
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    static {
        Class<EventTag> tagClass = EventTag.class;
        Class<EventTag> tagClassCopy = EventTag.class;
        // The calls apply from the inside out: annotate with EventTagValue(1), then withTag 2,
        // annotate, withTag 3, annotate, and finally seal.
        AdapterRegistry.seal(AdapterRegistry.annotate(EventTag.class, AdapterRegistry.withTag(AdapterRegistry.annotate(tagClassCopy, AdapterRegistry.withTag(AdapterRegistry.annotate(tagClass, new EventTagValue(1)), 2)), 3)));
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
