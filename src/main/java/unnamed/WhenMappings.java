/*
 * Lookup tables for switches over two enums. Each array is indexed by ordinal and holds case
 * number 1 or 2, and any slot not set stays 0.
 */
package unnamed;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[SentenceFormat.values().length];
        try {
            // Catching NoSuchFieldError leaves a slot at 0 when a constant is absent at runtime,
            // instead of failing class initialization.
            iArr[SentenceFormat.SENTENCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SentenceFormat.SENTENCE_FURIGANA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[SecondaryMode.values().length];
        try {
            // This table fills ordinals 0 and 1 directly rather than looking constants up by name.
            iArr2[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
