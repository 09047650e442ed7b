/*
 * Message type with a name field and a nested message type; its default instance is registered
 * with MessageLite when the class loads. dynamicMethod answers numbered requests and stores an
 * initialization flag in memoizedIsInitialized.
 */
package unnamed;

public final class SettingsMessage4 extends MessageLite {

    public SettingsMessage4() {
        super();
    }

    /**
     * Dispatch is on n minus 1: 5 gives the default, 3 a new instance, 2 a MessageInfo listing
     * NestedMessage.class, 0 the stored flag, and 4 a MessageWrapper. Any other code stores 0 when
     * messageLite is null and 1 otherwise, then returns null; e.g. n = 2 lands in that default
     * branch.
     */
    @Override
    public final Object dynamicMethod(int n, final MessageLite messageLite) {
        switch (n - 1) {
            case 5: {
                return SettingsMessage4.DEFAULT_INSTANCE;
            }
            case 3: {
                return new SettingsMessage4();
            }
            case 2: {
                final Object[] array = {"", "", "", NestedMessage.class};
                return new MessageInfo(SettingsMessage4.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 4: {
                return new MessageWrapper(SettingsMessage4.DEFAULT_INSTANCE);
            }
            default: {
                byte memoizedIsInitialized;
                if (messageLite == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                this.memoizedIsInitialized = memoizedIsInitialized;
                return null;
            }
        }
    }

    static {
        MessageLite.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE = new SettingsMessage4());
    }

    private int bitField0 = 0;
    /**
     * Starts at 2, and the default branch of dynamicMethod only ever overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private Object name;
    private TruncatableList unknownFields = EmptyList.EMPTY;
    private static final SettingsMessage4 DEFAULT_INSTANCE;
}
