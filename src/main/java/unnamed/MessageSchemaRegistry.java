/*
 * Registers a ClickEvent entry once when the class loads and exposes INSTANCE as the shared
 * Visitor2 singleton.
 */
package unnamed;

public final class MessageSchemaRegistry implements Visitor2 {

    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();

    static {
        // The innermost call runs first: FieldSpecB(1) is wrapped by withSpec, then tag 2, and so
        // on outward to tag 6. The registered value carries six withSpec layers and five withTag
        // layers.
        ClassRegistry.register(ClassRegistry.withSpec(ClickEvent.class,
                ClassRegistry.withTag(ClassRegistry.withSpec(ClickEvent.class,
                ClassRegistry.withTag(ClassRegistry.withSpec(ClickEvent.class,
                ClassRegistry.withTag(ClassRegistry.withSpec(ClickEvent.class,
                ClassRegistry.withTag(ClassRegistry.withSpec(ClickEvent.class,
                ClassRegistry.withTag(ClassRegistry.withSpec(ClickEvent.class, new FieldSpecB(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void visit(Object input, Object writer) {
        if (input == null) {
            AcceptorTarget visitor = (AcceptorTarget) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
