/*
 * Builds, once at class initialization, a table that maps the first four ModeKind ordinals to
 * labels 1 to 4. Any slots past the fourth stay 0.
 */
package unnamed;

public abstract class ModeKindMappings {
    // Maps ModeKind ordinals to the case labels used by switches over it.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ModeKind.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a failure leaves only that slot
        // at 0.
        try {
            ModeKindCompanion companion = ModeKind.companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKindCompanion companion = ModeKind.companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKindCompanion companion = ModeKind.companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKindCompanion companion = ModeKind.companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
