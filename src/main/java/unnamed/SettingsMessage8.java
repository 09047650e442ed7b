/*
 * Message class whose DEFAULT_INSTANCE is registered through d at class load. i dispatches on
 * methodToInvoke minus one: 1 returns memoizedIsInitialized (starts at 2), 3 an ho4 built from the
 * default, 4 a new empty message, 5 a MessageWrapper over the default and 6 the default. Any other
 * value, such as 2, sets the memo to 1 for a non-null arg1 or 0 for null, and returns null.
 */
package unnamed;

public final class SettingsMessage8 extends kn4 {    
    private int bitField0_;    
    private boolean enabled_;    
    private String snapshotId_ = "";    
    private byte memoizedIsInitialized = 2;    
    private ChainWitness baseChainWitness_;    
    private Proof proof_;

    private static final SettingsMessage8 DEFAULT_INSTANCE = new SettingsMessage8();    static {
        d(SettingsMessage8.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int methodToInvoke, kn4 arg1) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) memoizedIsInitialized;
            }
            case 2: {
                Object[] objectArray = {"", "", "", "", ""};
                SettingsMessage8 messageLite = DEFAULT_INSTANCE;
                return new ho4(messageLite, "", objectArray);
            }
            case 3: {
                return new SettingsMessage8();
            }
            case 4: {
                return new MessageWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                byte b0 = arg1 == null ? (byte) 0 : (byte) 1;
                this.memoizedIsInitialized = b0;
                return null;
            }
        }
    }

}
