package unnamed;

/**
 * A detection the result fragment hands to its second screen: key tells one detection from the
 * next, screen is where it is to be shown (null: on this screen).
 */
public final class ScreenDetection {
    public final Object key;
    public final TranslationStage screen;

    public ScreenDetection(Object key, TranslationStage screen) {
        this.key = key;
        this.screen = screen;
    }

    /** Bit 6 of mask keeps the screen of detection; otherwise screen takes its place. */
    public static ScreenDetection copy(ScreenDetection detection, TranslationStage screen, int mask) {
        return new ScreenDetection(detection.key, (mask & 64) != 0 ? detection.screen : screen);
    }
}
