package unnamed;

import java.util.Map;

/**
 * The result fragment's view of its activity's second screen (the other half of a foldable or a
 * second display): a detection is presented or filled in there, and the panel can be dismissed
 * and restored. The defaults are those of an activity without a second screen.
 */
public interface SecondScreenHost {

    default boolean isAvailable() {
        return false;
    }

    default boolean isShowing() {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default boolean isReady() {
        return false;
    }

    default Boolean getToggleState() {
        return null;
    }

    default void setToggleState(boolean state) {
    }

    default TranslationStage getScreenTarget() {
        return null;
    }

    default void present(ScreenDetection detection) {
    }

    default void fill(ScreenDetection detection) {
    }

    default void clear() {
    }

    default void dismiss() {
    }

    default void dismissPanel() {
    }

    default void restorePanel() {
    }

    default void refresh() {
    }

    default void setInteractive(boolean interactive) {
    }

    default void showLookup(String text, String dictKey, String textKey, String screenshotPath, String originalText,
            String translatedText, Map terms, String service, String id, Explanation2 explanation) {
    }
}
