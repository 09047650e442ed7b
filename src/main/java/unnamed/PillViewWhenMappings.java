package unnamed;

/** Kotlin when-mapping of the pill's display modes: translation 1, readings 2, definitions 3, none 4. */
public final class PillViewWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OverlayMode.values().length];
        mapping[OverlayMode.TRANSLATION.ordinal()] = 1;
        mapping[OverlayMode.FURIGANA.ordinal()] = 2;
        mapping[OverlayMode.DEFINITIONS.ordinal()] = 3;
        mapping[OverlayMode.NONE.ordinal()] = 4;
        $EnumSwitchMapping$0 = mapping;
    }
}
