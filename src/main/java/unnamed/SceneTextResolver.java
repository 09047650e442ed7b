package unnamed;

/**
 * The text of a capture's new scene that is spoken aloud: the scene text of a translating state
 * that shows another scene than the one before it, or the original text of a finished result
 * that no translating state of the same text came just before.
 * Null when there is nothing new to speak.
 */
public abstract class SceneTextResolver {
    public static String resolve(BaseResult previous, BaseResult current, SceneContext context) {
        if (current instanceof TranslatingState) {
            TranslatingState state = (TranslatingState) current;
            return SceneCompare.sameScene(state, previous) ? null : state.originalText;
        }
        if (current instanceof SceneErrorAction) {
            String text = ((SceneErrorAction) current).result.getOriginalText();
            return previous instanceof TranslatingState && text.equals(((TranslatingState) previous).originalText) ? null : text;
        }
        return null;
    }

    public static String textToSpeak(BaseResult previous, BaseResult current, SceneContext options) {
        return resolve(previous, current, options);
    }
}
