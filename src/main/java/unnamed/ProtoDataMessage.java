/*
 * Protobuf-lite style message with string, enum, nested message and integer fields. Its shared
 * default instance is created and registered through kn4.d when the class loads.
 */
package unnamed;

public final class ProtoDataMessage extends kn4 {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int presenceBits_;
    private String stringValue_;
    private String nameValue_;
    private int enumValue_;
    private HeaderMessage firstObject_;
    private LogRequestMessage secondObject_;
    private OptionsMessage thirdObject_;
    private ProtoMessage3 fourthObject_;
    private int indexValue_;
    private String labelValue_;

    static {
        ProtoDataMessage defInst = new ProtoDataMessage();
        DEFAULT_INSTANCE = defInst;
        kn4.d(ProtoDataMessage.class, defInst);
    }

    /**
     * Two fields default to non-zero values: enumValue_ starts at 1 and indexValue_ at -1. The
     * strings start empty.
     */
    public ProtoDataMessage() {
        this.stringValue_ = "";
        this.nameValue_ = "";
        this.enumValue_ = 1;
        this.indexValue_ = -1;
        this.labelValue_ = "";
    }

    public final Object i(int method, kn4 message) {
        // Switches on method - 1. Method 1 gives 1, 3 gives the message info, 4 a fresh instance,
        // 5 a builder and 6 the shared default; 2 and any other number give null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new ho4(ProtoDataMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", CapabilityLevel.LEVEL_5, "", "", "", "", "", ""});
            }
            case 3: {
                return new ProtoDataMessage();
            }
            case 4: {
                return new MessageBuilder2(ProtoDataMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoDataMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
