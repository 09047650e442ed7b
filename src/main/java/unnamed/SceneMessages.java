package unnamed;

import com.lorvirix.ui.TranslationResultFragment;

/** TranslationResultFragment.getTextToShow under the name the capture controller's scene collector reads. */
public final class SceneMessages {
    public static String resolve(BaseResult previous, BaseResult current, LanguageSource source) {
        return TranslationResultFragment.getTextToShow(previous, current, source);
    }
}
