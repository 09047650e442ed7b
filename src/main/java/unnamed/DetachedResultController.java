package unnamed;

import android.content.Context;

import com.lorvirix.model.TranslationResult;

/**
 * The result page of one detached window. SettingsOwner holds all of it; this is the name the
 * window and its merged lambdas use.
 */
public final class DetachedResultController extends SettingsOwner {
    public DetachedResultController(int requestCode, OverlayHost3 callbacks, WindowManagerWrapper windowManager, Context context) {
        super(requestCode, callbacks, windowManager, context);
    }

    /** The result as it is kept in history and sent to Anki. */
    public final AnkiExportResult toHistoryRecord(TranslationResult result) {
        return buildResultState(result);
    }
}
