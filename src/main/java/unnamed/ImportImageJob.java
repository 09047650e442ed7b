/*
 * Suspend lambda with two jobs chosen by kind, sharing four untyped slots whose meaning depends on
 * the constructor used. Kind 0 stores an imported bitmap through OcrResultUtils.saveFrame and
 * applies the import payload to its ImageImportSession only if the request is still the newest. It
 * then removes the image file that lost and publishes a built result to a MutableStateFlow. Kind 1
 * rewrites the source text, translation and norm key of one row in the entries table and bumps
 * EntriesDatabase.changeCounter. create clones the job for a new completion, and invokeSuspend
 * runs the body in one step without suspending.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationLangContext;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 compares it against the session's request counter; kind 1 uses it as the row id in
     * the update's WHERE clause.
     */
    public final long sessionId;
    public final Object input;
    public final Object secondInput;
    public final Object extra;

    public ImportImageJob(ImageImportSession session, Bitmap bitmap, MutableStateFlow results, ImportPayload payload, long sessionId, Continuation continuation) {
        // Arity 2 matches the scope and completion pair that invoke receives.
        super(2, continuation);
        this.kind = 0;
        this.owner = session;
        this.input = bitmap;
        this.secondInput = results;
        this.extra = payload;
        this.sessionId = sessionId;
    }

    public ImportImageJob(Context context, long entryId, String sourceText, String translation, String normKey, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.owner = context;
        this.sessionId = entryId;
        this.input = sourceText;
        this.secondInput = translation;
        this.extra = normKey;
    }

    /** Runs the history row update (the entry constructor) on the calling thread. */
    public final Object importToEntries() {
        // Resumes with Unit directly, so the body of whichever kind this instance holds runs
        // synchronously on the caller's thread and its return value is passed back.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy carries every field over and only the completion
        // changes.
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ImageImportSession session = (ImageImportSession) this.owner;
                Bitmap bitmap = (Bitmap) this.input;
                MutableStateFlow results = (MutableStateFlow) this.secondInput;
                ImportPayload payload = (ImportPayload) this.extra;
                return new ImportImageJob(session, bitmap, results, payload, this.sessionId, completion);
            }
            default: {
                Context context = (Context) this.owner;
                String sourceText = (String) this.input;
                String translation = (String) this.secondInput;
                String normKey = (String) this.extra;
                return new ImportImageJob(context, this.sessionId, sourceText, translation, normKey, completion);
            }
        }
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            // Kind 0 hands back what invokeSuspend returned while kind 1 discards it and returns
            // Unit; both bodies end with Unit.INSTANCE, so the result is Unit either way.
            case 0:
                return ((ImportImageJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((ImportImageJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                ImageImportSession session = (ImageImportSession) this.owner;
                Bitmap bitmap = (Bitmap) this.input;
                AtomicInteger screenshotCounter = OcrResultUtils.screenshotCounter;
                // The image is written before the lock is taken, keeping file work out of the
                // critical section; its path becomes the new cacheKey if this request wins.
                String imagePath = OcrResultUtils.saveFrame(session.activity, bitmap,
                                               "import-image-", "ImageImportSession");
                ImageImportSession target = (ImageImportSession) this.owner;
                Object lock = target.lock;
                long requestId = this.sessionId;
                ImportPayload payload = (ImportPayload) this.extra;
                boolean applied;
                String previousPath;
                // Holding target.lock makes the counter check and the field replacement one step
                // with respect to other holders of that lock, so another request cannot interleave
                // with the update.
                synchronized (lock) {
                    // only the most recent import request may replace the session state
                    if (target.requestCounter.get() == requestId) {
                        previousPath = target.cacheKey;
                        target.setSessionResult(payload.sourceText);
                        target.bitmaps = payload.bitmaps;
                        target.imageWidth = payload.imageWidth;
                        target.imageHeight = payload.imageHeight;
                        target.setTranslations(payload.ordinalStartMap);
                        // Line texts are cleared and the result cache emptied, so no cached
                        // results from the previous import remain.
                        target.setLineTexts(null);
                        target.setProvenance(payload.bounds);
                        target.sourceLabel = payload.labelEnd;
                        target.setLabelList(payload.labelStart);
                        target.cacheKey = imagePath;
                        target.resultCache.clear();
                        applied = true;
                    } else {
                        applied = false;
                        previousPath = null;
                    }
                }
                Unit unit;
                // A stale request deletes the file it just saved; example: with requests 5 and 6
                // both running, request 5 finds the counter at 6 and removes its own image.
                if (!applied) {
                    OcrResultUtils.deleteImage(imagePath);
                    unit = Unit.INSTANCE;
                } else {
                    // Skipping equal paths keeps the image just installed from being deleted when
                    // saveFrame returned the same path as before.
                    if (!Intrinsics.areEqual(previousPath, imagePath)) {
                        OcrResultUtils.deleteImage(previousPath);
                    }
                    MutableStateFlow results = (MutableStateFlow) this.secondInput;
                    ImportPayload current = (ImportPayload) this.extra;
                    String labelEnd = current.labelEnd;
                    List labelStart = current.labelStart;
                    List ordinalStartMap = current.ordinalStartMap;
                    OcrProvenance provenance = current.bounds;
                    AppSettings settings = ((ImageImportSession) this.owner).settings;
                    // The translation context is taken from the settings' source language at
                    // publish time.
                    TranslationLangContext context = settings.translationLangContext(settings.sourceLang());
                    ImportPayload sizes = (ImportPayload) this.extra;
                    // Setting a new value replaces whatever result observers of the flow held.
                    results.setValue(OcrResultUtils.buildResult(labelEnd, labelStart, ordinalStartMap, imagePath,
                                                   provenance, context, sizes.imageWidth, sizes.imageHeight));
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                MutableStateFlow changes = EntriesDatabase.changeCounter;
                Context context = (Context) this.owner;
                SQLiteDatabase db = EntriesDatabase.open(context);
                ContentValues recordValues = new ContentValues();
                String sourceText = (String) this.input;
                String translation = (String) this.secondInput;
                String normKey = (String) this.extra;
                recordValues.put("source_text", sourceText);
                recordValues.put("translation", translation);
                recordValues.put("norm_key", normKey);
                // The id is bound as a parameter; if no row has that id, nothing changes, yet the
                // counter below is still bumped.
                String[] whereArgs = new String[]{String.valueOf(this.sessionId)};
                db.update("entries", recordValues, "id = ?", whereArgs);
                MutableStateFlow counter = EntriesDatabase.changeCounter;
                // Reads the counter as a Number and stores that value plus one, so 41 becomes 42,
                // giving observers of the flow a fresh value after every update.
                long next = ((Number) counter.getValue()).longValue() + 1L;
                counter.setValue(next);
                return Unit.INSTANCE;
            }
        }
    }
}
