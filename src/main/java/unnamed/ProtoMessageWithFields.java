/*
 * Protobuf-lite style message whose dispatch answers framework requests, keyed by method minus
 * one. It returns its info, new instances, a wrapper builder and the shared default instance,
 * which is registered when the class initializes. It always reports itself initialized.
 */
package unnamed;

public final class ProtoMessageWithFields extends MessageLite
{

    private static final ProtoMessageWithFields DEFAULT_INSTANCE;
    private int bitField0_ = 0;
    private Object value_;

    static
    {
        ProtoMessageWithFields accessible = new ProtoMessageWithFields();
        DEFAULT_INSTANCE = accessible;
        MessageLite.registerDefaultInstance(ProtoMessageWithFields.class, accessible);
    }

    @Override
    public final Object dispatch(int method, MessageLite arg)
    {
        switch (method - 1)
        {
            case 0:
                // Always 1, so this message never reports itself uninitialized; no memoized state
                // is kept.
                return (byte) 1;
            case 2:
                // The object array names OptionMessage and ScaleConfig as the message classes its
                // field info refers to.
                Object[] objects = {"", "", OptionMessage.class, ScaleConfig.class};
                ProtoMessageWithFields defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessageWithFields();
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
