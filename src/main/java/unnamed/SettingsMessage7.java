/*
 * Protobuf-style message with four sub-message fields (timing options, a settings message, a
 * simple message and a fourth one) plus a presence bit field. The static block registers one
 * shared default instance. `dispatch` returns that instance for message info, builders and default
 * lookups.
 */
package unnamed;

public final class SettingsMessage7 extends ProtoMessage {
    private static final SettingsMessage7 DEFAULT_INSTANCE = new SettingsMessage7();

    private int bitField;

    private TimingOptions timingOptions;

    private ProtoSettingsMessage settingsMessage;

    private SimpleMessage simpleMessage;

    private FourthSubMessage fourthSubMessage;

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage7.class, DEFAULT_INSTANCE);
    }

    // Returns the initialization flag, message info, a new instance, a builder or the default instance.
    @Override
    public final Object dispatch(int method, ProtoMessage other) {
        // Codes are shifted down by one. Code 2 maps to case 1, which is absent, and so falls to
        // the null default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(
                        SettingsMessage7.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""}
                );
            case 3:
                return new SettingsMessage7();
            case 4:
                return new SettingsMessage7Builder(SettingsMessage7.DEFAULT_INSTANCE);
            case 5:
                return SettingsMessage7.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
