package unnamed;

public enum OverlayMode {
    // What the overlay shows over recognised text. Their ordinals (0 to 3) are switched on.
    TRANSLATION,
    FURIGANA,
    DEFINITIONS,
    NONE,
    LIVE,
    CAPTURE,
    CAMERA,
    IMPORT;

    public static final Companion Companion = new Companion();

    public static final EnumEntryList entries = new EnumEntryList(values());

    /**
     * CaptureFlags.forceLegacy (the pre-API-30 overlay hosts on every device) under the name some
     * callers read it.
     */
    public static boolean legacyOnly = CaptureFlags.forceLegacy;

    /**
     * The menu label of a display mode; the reading mode is named after the script's readings.
     */
    public final int getLabelRes(ScriptType scriptType) {
        switch (ordinal()) {
            case 0:
                return com.lorvirix.R.string.overlay_mode_translation;
            case 1:
                if (scriptType == ScriptType.CJK_CHINESE) {
                    return com.lorvirix.R.string.overlay_mode_pinyin;
                }
                return scriptType == ScriptType.CJK_JAPANESE ? com.lorvirix.R.string.overlay_mode_furigana : com.lorvirix.R.string.overlay_mode_readings;
            case 2:
                return com.lorvirix.R.string.overlay_mode_definitions;
            default:
                return com.lorvirix.R.string.overlay_mode_none;
        }
    }

    /**
     * The menu label of a display mode for the reading type the source language shows.
     */
    public final int labelFor(ReadingType readingType) {
        return getLabelRes(readingType == ReadingType.PINYIN ? ScriptType.CJK_CHINESE
                : readingType == ReadingType.FURIGANA ? ScriptType.CJK_JAPANESE : ScriptType.LATIN);
    }

    public final int labelResFor(ReadingType readingType) {
        return labelFor(readingType);
    }

    /** labelFor under the name the hotkey settings read it. */
    public final int getLabelRes(ReadingType readingType) {
        return labelFor(readingType);
    }

    public static final class Companion {
    }
}
