/*
 * Protobuf-lite style message with a title string and a list of options, answering framework
 * requests through dispatch keyed by method minus one. Its default instance is registered when the
 * class initializes. It always reports itself initialized.
 */
package unnamed;

public final class SettingsMessage3 extends MessageLite
{

    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * A fresh message starts with an empty title and the shared empty list rather than nulls.
     */
    private String title_ = "";
    private TruncatableList options_ = EmptyList.INSTANCE;

    static
    {
        SettingsMessage3 accessible = new SettingsMessage3();
        DEFAULT_INSTANCE = accessible;
        MessageLite.registerDefaultInstance(SettingsMessage3.class, accessible);
    }

    @Override
    public final Object dispatch(int method, MessageLite arg)
    {
        switch (method - 1)
        {
            case 0:
                return (byte) 1;
            case 2:
                // LiteMessageBasic is the message class the field info names, alongside the
                // field-info strings.
                Object[] objects = {"", "", LiteMessageBasic.class, ""};
                SettingsMessage3 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
