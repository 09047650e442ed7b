/*
 * Defines a message type with a shared default instance; the static block creates it when the
 * class loads and passes it to kn4.d together with the class.
 */
package unnamed;

public final class ProtoMessageImpl extends kn4 {
    private static final ProtoMessageImpl defaultInstance;
    private int bitField0;
    private String label = "";
    private LogRequestMessage subMessage;

    @Override
    public final Object i(final int methodCode, final kn4 message) {
        // Dispatches on methodCode - 1: code 6 returns the default, 5 a MessageBuilder3 over it, 4
        // a fresh instance, 3 an ho4, 1 the byte 1, and any other code null.
        switch (methodCode - 1) {
            case 5:
                return ProtoMessageImpl.defaultInstance;
            case 4:
                return new MessageBuilder3(ProtoMessageImpl.defaultInstance);
            case 3:
                return new ProtoMessageImpl();
            case 2:
                return new ho4(ProtoMessageImpl.defaultInstance, "", new Object[]{"", "", ""});
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }

    static {
        defaultInstance = new ProtoMessageImpl();
        kn4.d(ProtoMessageImpl.class, ProtoMessageImpl.defaultInstance);
    }
}
