/*
 * Message whose single value_ holds one of three message types, with valueCase_ telling which: 1
 * for ConfigMessage, 2 for SecondMessage, 3 for ThirdMessage, 0 for none. Each getter returns
 * value_ only when the case matches and otherwise that type's default instance, so none returns
 * null. dynamicMethod also keeps llParam, a cached flag that starts at 2.
 */
package unnamed;

public final class OneofPayloadMessage extends GeneratedMessageLite {

    private static final OneofPayloadMessage DEFAULT_INSTANCE;
    private Object value_;
    private int valueCase_ = 0;
    /**
     * 2 means unset; the default branch later stores 0 or 1.
     */
    private byte llParam = 2;

    static {
        OneofPayloadMessage defaultInstance = new OneofPayloadMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OneofPayloadMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int schemeType, GeneratedMessageLite schemeArgs) {
        switch (schemeType - 1) {
            case 0:
                // Case 0 (schemeType 1) reports the cached flag as is, 2 before anything stores to
                // it.
                return Byte.valueOf(this.llParam);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigMessage.class, SecondMessage.class, ThirdMessage.class});
            case 3:
                return new OneofPayloadMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Reached with schemeType 2 or any number not matched: stores 0 for a null schemeArgs
            // and 1 otherwise, then returns null.
            default:
                this.llParam = schemeArgs == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static OneofPayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasFirst() {
        return this.valueCase_ == 1;
    }

    public ConfigMessage getFirst() {
        // The cast is safe only because valueCase_ 1 is kept paired with a ConfigMessage in
        // value_.
        if (this.valueCase_ == 1) {
            return (ConfigMessage) this.value_;
        }
        return ConfigMessage.getDefaultInstance();
    }

    public SecondMessage getSecond() {
        if (this.valueCase_ == 2) {
            return (SecondMessage) this.value_;
        }
        // With, say, valueCase_ 3, this gives the SecondMessage default, never the ThirdMessage.
        return SecondMessage.getDefaultInstance();
    }

    public boolean hasThird() {
        return this.valueCase_ == 3;
    }

    public ThirdMessage getThird() {
        if (this.valueCase_ == 3) {
            return (ThirdMessage) this.value_;
        }
        return ThirdMessage.getDefaultInstance();
    }
}
