/*
 * Function object whose kind, fixed at construction, picks one of three reactions around an OCR
 * language for the image import activity, and each reaction returns Unit. Kind 0 takes a dismiss
 * reason, clears the activity's pending load and saves the language only when the reason is USER.
 * Kind 1 opens the capture overlay settings screen for that language. Any other kind saves the
 * language together with an auto-download key derived from the page argument. The two saving paths
 * need the activity's prefs to be set.
 */
package unnamed;

import android.content.Intent;

import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import kotlin.Unit;

public final class ImageImportCallback implements Transformer {
    public final int kind;
    public final ImageImportActivity activity;
    public final Category2 language;

    public ImageImportCallback(ImageImportActivity activity, Category2 language, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final Object transform(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Category2 language = this.language;
        ImageImportActivity activity = this.activity;
        switch(kind) {
            case 0: {
                DismissReason reason = (DismissReason)obj;
                int mode = ImageImportActivity.DEFAULT_MODE;
                // getClass forces a NullPointerException on a null argument before any state
                // changes; the other branches do the same with the page.
                reason.getClass();
                // The pending load is cleared for every dismiss reason, before the reason is
                // checked.
                activity.pendingLoad = null;
                if(reason == DismissReason.USER) {
                    AnkiDeckApi settings = activity.prefs;
                    // An unset prefs field ends in an exception from ObjectEquality instead of a
                    // save.
                    if(settings == null) {
                        ObjectEquality.throwUninitialized("prefs");
                        throw null;
                    }

                    settings.saveLanguage(language);
                }

                return unit;
            }
            case 1: {
                PageMetrics page = (PageMetrics)obj;
                int mode = ImageImportActivity.DEFAULT_MODE;
                page.getClass();
                // The settings screen receives the language code, this page's auto-download key
                // and the scope IMPORT as extras.
                Intent intent = new Intent(activity, CaptureOverlaySettingsActivity.class).putExtra("extra_ocr_lang", language.code).putExtra("extra_ocr_autodownload", OcrDownloadKeys.keyFor(page)).putExtra("extra_ocr_scope", "IMPORT");
                intent.getClass();
                activity.startActivity(intent);
                return unit;
            }
            // Reached for every kind except 0 and 1.
            default: {
                PageMetrics page = (PageMetrics)obj;
                int mode = ImageImportActivity.DEFAULT_MODE;
                page.getClass();
                AnkiDeckApi settings = activity.prefs;
                if(settings == null) {
                    ObjectEquality.throwUninitialized("prefs");
                    throw null;
                }
                settings.saveLanguageWithAutoDownload(language, OcrDownloadKeys.keyFor(page));
                return unit;
            }
        }
    }
}
