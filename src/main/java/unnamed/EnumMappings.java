package unnamed;

// Maps enum ordinals to the branch numbers of a when-switch.
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the current constant count, and unmapped ordinals stay 0.
        int[] mapping = new int[MappedKind.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
