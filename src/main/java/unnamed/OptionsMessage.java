/*
 * Lite protocol message whose generic operations go through dynamicMethod. A single default
 * instance is created and registered when the class loads.
 */
package unnamed;

public final class OptionsMessage extends GeneratedMessageLite {
    
    private static final OptionsMessage DEFAULT_INSTANCE;
    
    private int count_;
    
    private ByteString2 unknownFields = ByteString2.EMPTY;
    
    private float ratio_;
    private boolean enabled_;


    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // The code is shifted by one. Code 1 returns the byte 1, code 3 returns message info, code
        // 4 a new message, code 5 a builder and code 6 the shared default. Code 2 and unknown
        // codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new OptionsMessage();
            case 4:
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the info, builder and
        // default-instance cases never see null.
        OptionsMessage instance = new OptionsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OptionsMessage.class, instance);
    }
}
