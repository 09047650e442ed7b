/*
 * A kn4 message subclass whose default instance is registered with kn4.d when the class loads.
 * Presence of fields is tracked as bits in bitField0_: the static setters set bits 1 and 8, and
 * hasCachedFlag tests bit 32. A single oneof_ slot holds a Boolean whose meaning depends on
 * oneofCase_. The i method returns the memoized initialization byte for code 1 and new instances,
 * builders or the default instance for codes 3 to 6.
 */
package unnamed;

public final class SettingsMessage extends kn4 {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0_;
    private Object oneof_;
    private if4 detectorConfig_;
    private boolean enabled_;
    private vg4 languageModel_;
    private mg4 engineConfig_;
    private xe4 metadata_;
    private int count_;
    private int oneofCase_ = 0;
    private byte memoizedIsInitialized = 2;

    static {
        kn4.d(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * newBuilder casts the result of k() on the shared default instance to zd4.
     */
    public static zd4 newBuilder() {
        return (zd4) DEFAULT_INSTANCE.k();
    }

    public static void setEngineConfig(SettingsMessage message, mg4 engineConfig) {
        message.engineConfig_ = engineConfig;
        // OR keeps the other presence bits: a bitField0_ of 1 becomes 9.
        message.bitField0_ = message.bitField0_ | 8;
    }

    public static void setDetectorConfig(SettingsMessage message, if4 detectorConfig) {
        message.detectorConfig_ = detectorConfig;
        // Bit 1 marks detectorConfig_ as set, alongside any bits already present.
        message.bitField0_ = message.bitField0_ | 1;
    }

    @Override
    public final Object i(int method, kn4 arg1) {
        switch(method) {
            case 1:
                return this.memoizedIsInitialized;
            case 3:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 4:
                return new SettingsMessage();
            case 5:
                return new zd4(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // For any other code, a null arg1 stores 0 and a non-null one stores 1; code 1
                // then returns that byte instead of the initial 2.
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean getBoolA() {
        // oneof_ is read only under case 6, so a value stored for another case is never cast here;
        // any other case, including the initial 0, gives false.
        if(this.oneofCase_ == 6) {
            return (Boolean)this.oneof_;
        } else {
            return false;
        }
    }

    public final boolean getBoolB() {
        // Same rule as getBoolA, but for case 5.
        if(this.oneofCase_ == 5) {
            return (Boolean)this.oneof_;
        } else {
            return false;
        }
    }

    public final boolean hasCachedFlag() {
        return (this.bitField0_ & 32) != 0;
    }
}
