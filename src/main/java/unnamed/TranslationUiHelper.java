/*
 * Turns translation state into UI. buildSearchStatus writes a status line naming the source
 * language in the default locale. handleResult dispatches on the state's type to show a message,
 * show a new result, or reset progress and navigate to a failure scene.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.lorvirix.model.TranslationResult;

import java.util.Locale;

public abstract class TranslationUiHelper {

    public static final String buildSearchStatus(ContextThemeWrapper context, Category2 sourceLang, LiveRegion mode) {
        String langName = Locale.forLanguageTag(LanguageProfiles.getProfile(sourceLang).languageTag)
                .getDisplayLanguage(Locale.getDefault());
        // The length check avoids charAt on an empty name. A name like "français" becomes
        // "Français".
        if (langName.length() > 0) {
            langName = CharUtil2.titlecase(langName.charAt(0), Locale.getDefault()) + langName.substring(1);
        }
        return "Searching for " + langName + " in the \"" + mode.label(context) + "\" area";
    }

    public static final void handleResult(final TranslationCoordinator obj, TranslationState result, Context context, Supplier1 unsupportedMessage) {
        if (result.equals(EmptyMarker2.INSTANCE)) {
            // do nothing
        } else if (result.equals(UnsupportedState.INSTANCE)) {
            // The unsupported message comes from the supplier only in this branch.
            TranslationCoordinator.present(obj, (String) unsupportedMessage.execute(), false, null, null, null, 30);
        } else if (result instanceof NoText2) {
            NoText2 noText = (NoText2) result;
            TranslationCoordinator.present(obj, noText.message, false, noText.ocrProvenance, null, null, 26);
        } else if (result instanceof TranslationOutcome3) {
            final TranslationResult result1 = ((TranslationOutcome3) result).result;
            // Compares by identity, so the same result object is never shown twice in a row.
            if (result1 != obj.lastResult) {
                obj.lastResult = result1;
                obj.showResult(result1, context, null);
            }
        } else if (result instanceof TranslationFailure) {
            String failureMessage = ((TranslationFailure) result).message;
            obj.progress.reset();
            obj.navigate(new SceneNavigation(failureMessage));
        } else {
            // Any state type not listed above is an assertion error.
            ThrowHelper.throwAssertionError();
        }
    }
}
