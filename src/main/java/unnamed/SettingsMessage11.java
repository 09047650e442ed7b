/*
 * Lite protocol message with a label and a description, both initialized to an empty string, plus
 * a bit field. dynamicMethod answers the runtime's requests by number, and the static block
 * creates DEFAULT_INSTANCE and registers it for this class.
 */
package unnamed;

public final class SettingsMessage11 extends GeneratedMessageLite {
    private static final SettingsMessage11 DEFAULT_INSTANCE;
    private int bitField;
    private String label;
    private String description;

    public SettingsMessage11() {
        super();
        this.label = "";
        this.description = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Dispatches on methodToInvoke - 1: 1 returns byte 1, 3 returns message info, 4 a new
        // instance, 5 a builder, 6 the default instance; 2 and anything else return null.
        switch (methodToInvoke - 1) {
            case 0: {
                return ((byte) 1);
            }
            case 1: {
                break;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", ((Object[]) new Object[]{"", "", ""}));
            }
            case 3: {
                return new SettingsMessage11();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                break;
            }
        }

        return null;
    }

    static {
        DEFAULT_INSTANCE = new SettingsMessage11();
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage11.class, DEFAULT_INSTANCE);
    }
}
