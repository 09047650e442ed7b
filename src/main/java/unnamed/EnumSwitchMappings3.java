/*
 * Builds two tables that map the ordinals of LoadStatus and Load to switch labels counting from 1,
 * each sized by the current number of constants, with every store inside a try that ignores
 * NoSuchFieldError.
 */
package unnamed;

public abstract class EnumSwitchMappings3 {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Ordinal 1 gets label 1, ordinal 2 gets label 2 and ordinal 0 gets label 3, while any
        // other ordinal stays 0.
        int[] statusMapping = new int[LoadStatus.values().length];
        try {
            statusMapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = statusMapping;
        int[] loadMapping = new int[Load.values().length];
        try {
            loadMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            loadMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = loadMapping;
    }
}
