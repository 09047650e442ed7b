package unnamed;

// Maps ModeKind ordinals to the case numbers of a switch over ModeKind.
public abstract class ModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the ordinal count; ordinals given no case keep 0 and match none of the numbered
        // cases.
        int[] mapping = new int[ModeKind.values().length];
        // Catching NoSuchFieldError lets a missing constant leave its slot at 0 and not fail class
        // loading.
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
