package unnamed;

public abstract class ModeWhenMappings {
    /**
     * Indexed by Mode ordinal. A slot left at zero means no branch is mapped for that constant.
     */
    public static final int[] $EnumSwitchMapping$0;

    // Maps Mode ordinals to the branch numbers used by switch statements.
    static {
        int[] mapping = new int[Mode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
