/*
 * Singleton Visitor2 whose write and a methods always throw; loading the class runs its two static
 * blocks in order, each registering a nested ClickEvent description with AdapterRegistry.
 */
package unnamed;

public final class ClickEventSerializer implements Visitor2
{
    public static final ClickEventSerializer INSTANCE = new ClickEventSerializer();

    // Never writes anything: a null value fails with NullPointerException,
    // any other value with ClassCastException.
    @Override
    public final void write(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static
    {
        // Registers an inner ClickEvent description over ArgumentHolderB(1), numbered 2, wrapped
        // in an outer ClickEvent description.
        ArgumentHolderB holder = new ArgumentHolderB(1);
        AdapterRegistry.register(AdapterRegistry.describeNested(ClickEvent.class, AdapterRegistry.numberedNested(AdapterRegistry.describeNested(ClickEvent.class, holder), 2)));
    }

    /**
     * Fails like write, but the cast comes first, so a null converted with a composite that is not
     * an AcceptorTarget fails with ClassCastException.
     */
    public final void a(Object converted, Object composite) {
        if (converted == null) {
            AcceptorTarget primitive = (AcceptorTarget) composite;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // typeClick and typeClick3 are the same class object; three ClickEvent nodes are nested
        // with element numbers 2 and 3 around a new ArgumentHolderB(1).
        Class<ClickEvent> typeClick = ClickEvent.class;
        Class<ClickEvent> typeClick3 = ClickEvent.class;
        AdapterRegistry.register(AdapterRegistry.classNode(ClickEvent.class, AdapterRegistry.elementNode(AdapterRegistry.classNode(typeClick3, AdapterRegistry.elementNode(AdapterRegistry.classNode(typeClick, new ArgumentHolderB(1)), 2)), 3)));
    }
}
