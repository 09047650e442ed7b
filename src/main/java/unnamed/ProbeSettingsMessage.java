/*
 * Protobuf-lite style message whose dispatch answers framework requests, keyed by method minus
 * one. The requests cover initialization state, message info, new instances, builders and the
 * shared default instance. The default instance is built and registered when the class
 * initializes. memoizedInit starts at 2 and is rewritten by the default branch.
 */
package unnamed;

public final class ProbeSettingsMessage extends MessageLite
{

    private static final ProbeSettingsMessage DEFAULT_INSTANCE;
    private float ratio_;
    private int bitField0_;
    private NestedMessage payload_;
    private byte memoizedInit = 2;
    private int mode_ = 2;

    static
    {
        ProbeSettingsMessage accessible = new ProbeSettingsMessage();
        DEFAULT_INSTANCE = accessible;
        MessageLite.registerDefaultInstance(ProbeSettingsMessage.class, accessible);
    }

    @Override
    public final Object dispatch(int method, MessageLite arg)
    {
        switch (method - 1)
        {
            case 0:
                // Returns the memoized initialization byte, which is 2 until the default branch
                // sets it.
                return memoizedInit;
            case 2:
                Object[] objects = {"", "", Strings.VERIFIER, "", ""};
                ProbeSettingsMessage defaultInstance = DEFAULT_INSTANCE;
                // Pairs the shared default instance with the object array describing its fields.
                return new MessageInfo(defaultInstance,
                                       "", objects);
            case 3:
                return new ProbeSettingsMessage();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every method value not matched above stores 1 when arg is non-null and 0 when it
                // is null, then returns null.
                memoizedInit = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
