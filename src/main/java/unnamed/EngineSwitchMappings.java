/*
 * Builds lookup tables, indexed by enum ordinal, that turn each constant into a fixed 1-based case
 * number for switch statements. Any constant not listed keeps 0, which lands in a switch's default
 * branch.
 */
package unnamed;

public abstract class EngineSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array size follows TranslationEngine.values(), so adding a constant grows the table
        // without shifting the existing case numbers.
        int[] iArr = new int[TranslationEngine.values().length];
        try {
            iArr[TranslationEngine.GEMINI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TranslationEngine.OPENAI.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[TranslationEngine.DEEPL.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[TranslationEngine.LINGVA.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $EnumSwitchMapping$0 = iArr;
        // This table is filled by fixed positions 0 to 3, not by named constants, so it maps
        // ResultKind ordinals 0 to 3 to cases 1 to 4.
        int[] iArr2 = new int[ResultKind.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError e8) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
