package unnamed;

import android.content.Context;
import android.os.Build;

import com.lorvirix.model.PendingTranslation;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Triple;

/**
 * Exports a sentence card from an overlay: the Anki review sheet of the result, in a panel window
 * on the request's display, through the overlay service's host. False when no overlay service runs
 * or the window could not be added.
 */
public abstract class CardExporter {
    public static boolean export(Context context, int displayId, RequestCallback request, AnkiExportResult note) {
        return show(context, request.displayId, note.front, note.back, note.lookupPlan, note.screenshotPath, note.language, note.pendingTranslation, note.timestamp, note.extraText);
    }

    public static boolean export(Context context, int displayId, RequestCallback request, SentenceNote note) {
        return show(context, request.displayId, note.originalText, note.translatedText, note.plan, note.screenshotPath, note.sourceLanguage, note.pendingTranslation, note.createdAt, note.extra);
    }

    public static boolean show(Context context, int displayId, String front, String back, LookupPlan plan, String screenshotPath, Category2 language, PendingTranslation pendingTranslation, Long anchorMs, String notes) {
        PopupController2 active = (!DisplayCompat.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernDisplaySource.INSTANCE : LegacyDisplaySource.INSTANCE).active();
        if (active == null) {
            return false;
        }
        // The words of the card: reading, definition and frequency score by expression.
        LinkedHashMap fields = new LinkedHashMap();
        Map surfaces = new LinkedHashMap();
        Map enrichment = new LinkedHashMap();
        if (plan != null) {
            for (Map.Entry entry : plan.getWords().entrySet()) {
                um3 word = (um3) entry.getValue();
                fields.put(entry.getKey(), new Triple(word.a, word.b, word.c));
            }
            surfaces = plan.getNotes();
            enrichment = plan.getDetails();
        }
        final AnkiReviewSheet sheet = new AnkiReviewSheet(front, back, fields, surfaces, enrichment, screenshotPath, language, pendingTranslation, anchorMs, notes != null ? notes : "");
        // The sheet goes up in the overlay's panel window, as every overlay page does.
        return active.tryShow(displayId, screenshotPath, new Transformer() {
            @Override
            public Object transform(Object host) {
                return sheet;
            }
        });
    }
}
