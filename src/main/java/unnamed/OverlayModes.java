package unnamed;

import java.util.ArrayList;

/**
 * The display modes the overlay offers for a capture source: translations and definitions
 * always, the reading mode (furigana, pinyin) only for a language that has readings.
 */
public final class OverlayModes {
    public static final OverlayModes INSTANCE = new OverlayModes();

    public static ArrayList resolveRequestedTypes(OverlayMode source, ReadingType readingType) {
        return modes(readingType != null && readingType != ReadingType.NONE);
    }

    public static ArrayList resolveRequestedTypes(OverlayMode source, ScriptType scriptType) {
        return modes(scriptType == ScriptType.CJK_JAPANESE || scriptType == ScriptType.CJK_CHINESE);
    }

    private static ArrayList modes(boolean hasReadings) {
        ArrayList modes = new ArrayList();
        modes.add(OverlayMode.TRANSLATION);
        if (hasReadings) {
            modes.add(OverlayMode.FURIGANA);
        }
        modes.add(OverlayMode.DEFINITIONS);
        return modes;
    }
}
