/*
 * Message type with a single steps list, starting as the shared EmptyList, whose default instance
 * is registered with MessageLite at class initialisation.
 */
package unnamed;

public final class ProfileMessage2 extends MessageLite {
    private static final ProfileMessage2 DEFAULT_INSTANCE;
    private TruncatableList steps = EmptyList.INSTANCE;

    static {
        ProfileMessage2 message = new ProfileMessage2();
        DEFAULT_INSTANCE = message;
        MessageLite.registerDefaultInstance(ProfileMessage2.class, message);
    }

    public ProfileMessage2() {
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int i, MessageLite otherMessage) {
        // Code 1 yields the byte 1, 3 a MessageInfo listing ProtoItemList.class, 4 a new instance,
        // 5 a MessageBuilder2, 6 the default; others yield null.
        int opCode = i - 1;
        if (opCode == 0) {
            return (byte) 1;
        }
        if (opCode == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoItemList.class});
        }
        if (opCode == 3) return new ProfileMessage2();
        if (opCode == 4) return new MessageBuilder2(DEFAULT_INSTANCE);
        if (opCode != 5) return null;
        return DEFAULT_INSTANCE;
    }
}
