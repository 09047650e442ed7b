/*
 * Protobuf-lite style message holding two offsets and two scales as floats. dispatch takes the
 * request code minus one and answers 0 with 1, 2 with schema info over DEFAULT_INSTANCE, 3 with a
 * new instance, 4 with a MessageBuilder4, 5 with the shared default and anything else with null.
 * The static block registers the default instance for its class.
 */
package unnamed;

public final class TransformMessage extends MessageLite {
    private static final TransformMessage DEFAULT_INSTANCE = new TransformMessage();
    private int bitField0;
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;

    static {
        MessageLite.registerDefaultInstance(TransformMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int _what, MessageLite _arg) {
        int _opcode = _what - 1;
        if (_opcode != 0) {
            if (_opcode == 2) {
                Object[] objs = new Object[]{"", "", "", "", ""};
                TransformMessage message = DEFAULT_INSTANCE;
                MessageInfo info = new MessageInfo(message, "", objs);
                return info;
            } else if (_opcode == 3) {
                return new TransformMessage();
            } else if (_opcode == 4) {
                return new MessageBuilder4(DEFAULT_INSTANCE);
            } else if (_opcode == 5) {
                return DEFAULT_INSTANCE;
            } else {
                return null;
            }
        } else {
            return (byte) 1;
        }
    }
}
