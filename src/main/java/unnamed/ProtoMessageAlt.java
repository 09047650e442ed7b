/*
 * Protobuf-lite style message with a float, a string and a list field; its default instance is
 * registered through kn4.d when the class loads. i() switches on method - 1: method 1 gives 1, 3
 * the message info, 4 a new instance, 5 a builder, 6 the default, and any other number null.
 */
package unnamed;

public final class ProtoMessageAlt extends kn4 {
    private float floatValue_;
    private static final ProtoMessageAlt DEFAULT_INSTANCE;
    private ProtoList itemsList_;
    private ProtoList itemsAlias_;
    private String stringValue_;
    private int presenceBits_;

    static {
        ProtoMessageAlt defInst = new ProtoMessageAlt();
        DEFAULT_INSTANCE = defInst;
        kn4.d(ProtoMessageAlt.class, defInst);
    }

    public ProtoMessageAlt() {
        this.stringValue_ = "";
        this.itemsList_ = EmptyProtoList.EMPTY;
        // itemsAlias_ starts as the same empty list object as itemsList_.
        this.itemsAlias_ = this.itemsList_;
    }

    public final Object i(int method, kn4 message) {
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new ho4(ProtoMessageAlt.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            // Each request for method 4 builds a separate instance, so new instances share no
            // mutable state with the default.
            case 3: {
                return new ProtoMessageAlt();
            }
            case 4: {
                return new MessageBuilder2(ProtoMessageAlt.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageAlt.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
