/*
 * Message type with flags, a mode, a label and a value; class initialisation builds and registers
 * the shared default instance that newBuilder and dynamicMethod return or build from.
 */
package unnamed;

public final class PrefsMessage extends MessageLite {
    private static final PrefsMessage DEFAULT_INSTANCE;
    private int flags;
    private int mode;
    private String label;
    private int value;

    static {
        PrefsMessage prefsMessage = new PrefsMessage();
        DEFAULT_INSTANCE = prefsMessage;
        MessageLite.registerDefaultInstance(PrefsMessage.class, prefsMessage);
    }

    public PrefsMessage() {
        // New instances start with mode 2 and an empty label; value and flags start at zero.
        mode = 2;
        label = "";
    }

    public static PrefsMessageBuilder newBuilder() {
        return (PrefsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Stores the number one below the given one and marks the field as set.
    public static void setValue(PrefsMessage message, int value) {
        // For example setValue(m, 3) stores 2; the low bit of flags is set here and never cleared
        // in this class.
        message.value = value - 1;
        message.flags |= 1;
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int method, MessageLite arg) {
        // Same code mapping as OverlayOptions, except the MessageInfo carries
        // Strings.valueVerifier and the builder is a PrefsMessageBuilder.
        int opCode = method - 1;
        if (opCode == 0) return (byte) 1;
        if (opCode == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Strings.valueVerifier, "", ""});
        }
        if (opCode == 3) return new PrefsMessage();
        if (opCode == 4) return new PrefsMessageBuilder(DEFAULT_INSTANCE);
        if (opCode != 5) return null;
        return DEFAULT_INSTANCE;
    }
}
