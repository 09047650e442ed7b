/*
 * Message type holding a version and two EntryMessage fields, with a shared default instance that
 * is created and registered once when the class loads. dispatch answers numbered requests from
 * ProtoLiteMessage.
 */
package unnamed;

public final class SettingsProtoMessage extends ProtoLiteMessage {
    private static final SettingsProtoMessage DEFAULT_INSTANCE;

    static {
        SettingsProtoMessage settingsProtoMessage = new SettingsProtoMessage();
        DEFAULT_INSTANCE = settingsProtoMessage;
        ProtoLiteMessage.registerDefaultInstance(SettingsProtoMessage.class, settingsProtoMessage);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoLiteMessage arg1) {
        Object[] objects;
        // methodToInvoke 1 returns byte 1, 3 a RawProtoInfo on the default instance, 4 a new
        // message, 5 a MessageBuilder3 over the default, and 6 the default; 2 and any other value
        // give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objects = new Object[]{"", "", ""};
                return new RawProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsProtoMessage();
            case 4:
                return new MessageBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    private int version_;
    private EntryMessage primaryConfig_;
    private EntryMessage secondaryConfig_;
}
