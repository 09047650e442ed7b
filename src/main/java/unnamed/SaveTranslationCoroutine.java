/*
 * Runs as a coroutine body in one of two modes chosen by $arity. create copies the captured values
 * into a new instance and casts $arg for that mode, and invoke starts that copy with Unit. Each
 * mode runs one UPDATE whose target is the highest id among matching entries with a NULL or empty
 * translation. It then reads SELECT changes() for the affected row count and increments
 * EntriesDatabase.counter when a row changed. Mode 0 returns an AttachState, and mode 1 returns
 * the count.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

// Fills in the newest untranslated entry; mode 0 matches by session, mode 1 by source language id.
public final class SaveTranslationCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Context context;
    public final String normKey;
    public final String sessionId;
    public final String sourceLang;
    public final String targetLang;
    public final String sourceLangId;
    public final Object $arg;
    /**
     * 0 treats $arg as a String translation; any other value takes the Category2 path and uses its
     * code.
     */
    public final int $arity;

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only completion and the captured fields carry over to the
        // new instance.
        switch ($arity) {
            case 0:
                return new SaveTranslationCoroutine(context, normKey, sessionId, sourceLang, targetLang, sourceLangId, (String) $arg, completion, 0);
            default:
                return new SaveTranslationCoroutine(context, normKey, sessionId, sourceLang, targetLang, sourceLangId, (Category2) $arg, completion, 1);
        }
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Every invoke builds a fresh instance through create, so repeated calls never share
        // state.
        Unit $result = Unit.INSTANCE;
        CoroutineScope $this$keyed = (CoroutineScope) value;
        Continuation $continuation = (Continuation) completion;
        switch ($arity) {
            case 0:
                return ((SaveTranslationCoroutine)create($this$keyed, $continuation)).invokeSuspend($result);
            default:
                return ((SaveTranslationCoroutine)create($this$keyed, $continuation)).invokeSuspend($result);
        }
    }
    @Override
    public Object invokeSuspend(Object $result) {
        switch ($arity) {
            case 0: {
                // If $result holds a failure, it is rethrown before the database is touched.
                ResultKt.throwOnFailure($result);
                StateHolder counterRef = EntriesDatabase.counter;
                SQLiteDatabase db = EntriesDatabase.getDatabase(context);
                String[] bindArgs = new String[6];
                String $translation = (String) $arg;
                bindArgs[0] = normKey;
                bindArgs[1] = sessionId;
                String $source_lang = bindArgs[2] = sourceLang;
                String $target_lang = bindArgs[3] = targetLang;
                String $source_lang_id = bindArgs[4] = sourceLangId;
                bindArgs[5] = $translation;
                // WHERE id = (subquery ... LIMIT 1) picks at most one id. When no row qualifies,
                // the subquery yields NULL and nothing is updated. COALESCE keeps the stored
                // backend when its bound value is null.
                db.execSQL(
                    "UPDATE entries SET translation = ?, backend = COALESCE(?, backend)"
                        + " WHERE id = ("
                        + "SELECT id FROM entries"
                        + " WHERE session_id = ? AND norm_key = ? AND source_lang = ? AND target_lang = ?"
                        + " AND (translation IS NULL OR translation = '')"
                        + " ORDER BY id DESC LIMIT 1)",
                    bindArgs);
                int $isMarshalClonerMarshalReset;

                // SQLite's changes() reports the rows modified by the latest statement on this
                // connection, so it must be read right after the UPDATE.
                Cursor changesCursor = db.rawQuery("SELECT changes()", null);
                try {
                    changesCursor.moveToFirst();
                    $isMarshalClonerMarshalReset = changesCursor.getInt(0);
                } catch (Throwable e) {
                    // On failure the cursor is closed through closeAndSuppress and the original
                    // exception propagates; on success it is closed just after the block.
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeAndSuppress(changesCursor, e);
                    }
                }
                changesCursor.close();

                // The counter is read as a Number and increased by one, for example from 4 to 5,
                // and only after a row really changed.
                if ($isMarshalClonerMarshalReset > 0) {
                    EntriesDatabase.counter.setValue(null, Long.valueOf(((Number)EntriesDatabase.counter.getValue()).longValue() + 1));
                    return AttachState.ATTACHED;
                }
                // When nothing was updated, a LIMIT 1 existence query separates ALREADY (a
                // matching row exists) from NONE.
                Cursor existsCursor = db.rawQuery(
                    "SELECT 1 FROM entries"
                        + " WHERE session_id = ? AND norm_key = ? AND source_lang = ? AND target_lang = ?"
                        + " LIMIT 1",
                    new String[]{ $source_lang, $target_lang, $source_lang_id, $translation });
                boolean found;
                try {
                    found = existsCursor.moveToFirst();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeAndSuppress(existsCursor, e);
                    }
                }
                existsCursor.close();
                return found ? AttachState.ALREADY : AttachState.NONE;
            }
            default: {
                ResultKt.throwOnFailure($result);
                StateHolder counterRef = EntriesDatabase.counter;
                SQLiteDatabase db = EntriesDatabase.getDatabase(context);
                String[] bindArgs = new String[6];
                String $translation = ((Category2)$arg).code;
                bindArgs[0] = normKey;
                bindArgs[1] = sessionId;
                bindArgs[2] = sourceLang;
                bindArgs[3] = targetLang;
                bindArgs[4] = sourceLangId;
                bindArgs[5] = $translation;
                db.execSQL(
                    "UPDATE entries SET translation = ?, backend = COALESCE(?, backend)"
                        + " WHERE id = ("
                        + "SELECT id FROM entries"
                        + " WHERE norm_key = ? AND source_lang = ? AND target_lang = ?"
                        + " AND (source_lang_id = ? OR source_lang_id IS NULL)"
                        + " AND (translation IS NULL OR translation = '')"
                        + " ORDER BY id DESC LIMIT 1)",
                    bindArgs);

                Cursor cursor = db.rawQuery("SELECT changes()", null);
                int changed;
                try {
                    cursor.moveToFirst();
                    changed = cursor.getInt(0);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeAndSuppress(cursor, e);
                    }
                }
                cursor.close();

                // Unlike mode 0, there is no existence check. The raw count is returned whether it
                // is 0 or not, and the counter moves only when it is above 0.
                if (changed > 0) {
                    EntriesDatabase.counter.setValue(null, Long.valueOf(((Number)EntriesDatabase.counter.getValue()).longValue() + 1));
                }
                return Integer.valueOf(changed);
            }
        }
    }
    public SaveTranslationCoroutine(Context context, String normKey, String sessionId, String sourceLang, String targetLang, String sourceLangId, Object $arg, Continuation completion, int $arity) {
        // 2 is the parameter count given to SuspendLambda: the coroutine scope and the
        // continuation.
        super(2, completion);
        this.$arity = $arity;
        this.context = context;
        this.normKey = normKey;
        this.sessionId = sessionId;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.sourceLangId = sourceLangId;
        this.$arg = $arg;
    }
}
