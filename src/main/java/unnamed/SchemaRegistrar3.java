/*
 * Visitor with one shared instance whose accept always ends by throwing. A null value raises
 * NullPointerException through throw null, and any other value raises ClassCastException. Loading
 * the class registers a three-level ClickEvent adapter chain.
 */
package unnamed;

public final class SchemaRegistrar3 implements Visitor2 {
    public static final SchemaRegistrar3 INSTANCE = new SchemaRegistrar3();

    // Builds and registers the nested adapter chain when the class loads.
    static {
       // Built inside out: ArgumentHolderB(1) is attached to ClickEvent, nested with 2, attached,
       // nested with 3, attached, then registered; INSTANCE is created before this runs.
       AdapterRegistry.register(
               AdapterRegistry.attach(
                       ClickEvent.class,
                       AdapterRegistry.nest(
                               AdapterRegistry.attach(
                                       ClickEvent.class,
                                       AdapterRegistry.nest(
                                               AdapterRegistry.attach(
                                                       ClickEvent.class,
                                                       new ArgumentHolderB(1)
                                               ),
                                               2
                                       )
                               ),
                               3
                       )
               )
       );
    }

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            // A context that is not an AcceptorTarget makes this cast throw ClassCastException
            // before the throw.
            AcceptorTarget target = (AcceptorTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
