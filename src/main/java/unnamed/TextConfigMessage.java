/*
 * Message type with two string fields that default to empty and four int fields; its default
 * instance is handed to kn4.d when the class loads.
 */
package unnamed;

public final class TextConfigMessage extends kn4 {

    private static final TextConfigMessage DEFAULT_INSTANCE = new TextConfigMessage();
    private int count;
    private int flags;
    private String label = "";
    private String name = "";
    private int primaryValue;
    private int secondaryValue;

    static {
        kn4.d(TextConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int x, kn4 y) {
        // Requests numbered 1 to 6 map through x - 1 to: a byte 1, null, an ho4 over
        // DEFAULT_INSTANCE, a new message, a SubMessageBuilder on the default, and the default
        // itself. Any other number returns null.
        switch (x - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new TextConfigMessage();
            }
            case 4: {
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
