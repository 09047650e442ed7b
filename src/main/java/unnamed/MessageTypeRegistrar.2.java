package unnamed;

public final class MessageTypeRegistrar implements Visitor2 {

    /**
     * The single shared instance. The registration below runs once, when the class is first
     * loaded.
     */
    public static final MessageTypeRegistrar INSTANCE = new MessageTypeRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.entry(ClickEvent.class, new ArgumentHolderB(1)));
    }

    @Override
    public void visit(Object accept, Object object) {
        if(accept == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) object;
            throw null;
        }
        throw new ClassCastException();
    }
}
