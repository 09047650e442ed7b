/*
 * Singleton two-argument visitor whose static block, run once when the class loads, registers
 * nested ProtoTag field and message adapters built around a CodecFactory of 1.
 */
package unnamed;

public final class BiSetter implements Visitor2 {
    public static final BiSetter INSTANCE = new BiSetter();

    static {
        AdapterRegistry.register(AdapterRegistry.addField(ProtoTag.class,
                AdapterRegistry.addMessage(AdapterRegistry.addField(ProtoTag.class,
                        AdapterRegistry.addMessage(AdapterRegistry.addField(ProtoTag.class, new CodecFactory(1)), 2)), 3)));
    }

    @Override
    public final void set(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
