/*
 * Protobuf-style message holding an int flags field and a nested ProtoSettingsMessage2, with its
 * default instance registered at class load.
 */
package unnamed;

public final class SettingsMessage9 extends ProtoMessage {
    private static final SettingsMessage9 DEFAULT_INSTANCE;
    private int bitField;
    private int flags_;
    private ProtoSettingsMessage2 settings_;

    static {
        SettingsMessage9 settingsMessage = new SettingsMessage9();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessage.registerDefaultInstance(SettingsMessage9.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessage arg) {
        // Request numbers start at 1: 1 gives byte 1, 3 the layout (its descriptor includes
        // ValueVerifiers.DEFAULT), 4 a new message, 5 a SubMessageBuilder on the default and 6 the
        // default; others give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifiers.DEFAULT, ""});
            case 3:
                return new SettingsMessage9();
            case 4:
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
