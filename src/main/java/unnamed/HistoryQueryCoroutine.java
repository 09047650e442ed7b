/*
 * Runs one of five background tasks for a context, chosen by kind: deleting stored translation
 * images, pruning and listing collapsed sessions, listing session ids, loading recent history
 * entries, or loading the reading registry. create makes a fresh instance with the same kind and
 * context, invoke builds one that way and runs invokeSuspend, and invokeSuspend does the actual
 * work. Every database task closes its cursor on both the success path and the error path.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class HistoryQueryCoroutine extends vc3 implements uy0<Object, Object, Object> {
    // Selects which of the merged background tasks this instance runs.
    public final int kind;
    /**
     * Every kind uses this context to reach the image directory, the entries database or the
     * registry.
     */
    public final Context context;

    public HistoryQueryCoroutine(Context context, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new HistoryQueryCoroutine(this.context, completion, 0);
            case 1:
                return new HistoryQueryCoroutine(this.context, completion, 1);
            case 2:
                return new HistoryQueryCoroutine(this.context, completion, 2);
            case 3:
                return new HistoryQueryCoroutine(this.context, completion, 3);
            default:
                return new HistoryQueryCoroutine(this.context, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Unit result = tp3.a;
        CoroutineScope scopeProvider = (CoroutineScope) value;
        Continuation continuation = (Continuation) value1;
        switch (this.kind) {
            case 0:
                ((HistoryQueryCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
                return result;
            case 1:
                return ((HistoryQueryCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
            case 2:
                return ((HistoryQueryCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
            case 3:
                return ((HistoryQueryCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
            default:
                return ((HistoryQueryCoroutine) create(scopeProvider, continuation)).invokeSuspend(result);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int i;
        Cursor cursor;
        Cursor cursor2;
        Category2 category2;
        SQLiteDatabase database;
        switch (this.kind) {
            case 0:
                b26.b(value);
                // listFiles returns null when the directory is missing or unreadable, and deletion
                // is then skipped; the result of each delete is ignored.
                File[] fileArray = TranslationImageStore.getImageDir(context).listFiles();
                if (fileArray != null) {
                    int length = fileArray.length;
                    for (i = 0; i < length; i++) {
                        fileArray[i].delete();
                    }
                }
                return tp3.a;
            case 1:
                b26.b(value);
                database = EntriesDatabase.getDatabase(context);
                // Collapsed rows for sessions that no longer have any entry are removed first, so
                // the set read next holds only sessions that still exist in entries.
                database.execSQL("DELETE FROM collapsed_sessions WHERE session_id NOT IN (SELECT DISTINCT session_id FROM entries)");
                Set set = new HashSet();
                cursor = database.rawQuery("SELECT session_id FROM collapsed_sessions", null);
                // On error, the cursor and the original error go to
                // CloseableUtils.closeAndSuppress and the error is rethrown; on success, the
                // cursor is closed after the loop.
                try {
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        } else {
                            set.add(cursor.getString(0));
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableUtils.closeAndSuppress(cursor, error);
                        throw rethrown;
                    }
                }
                cursor.close();
                return set;
            case 2:
                b26.b(value);
                Set set2 = new HashSet();
                cursor = EntriesDatabase.getDatabase(context).rawQuery("SELECT DISTINCT session_id FROM entries", null);
                cursor2 = cursor;
                try {
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        } else {
                            set2.add(cursor.getString(0));
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableUtils.closeAndSuppress(cursor2, error);
                        throw rethrown;
                    }
                }
                cursor2.close();
                return set2;
            case 3:
                b26.b(value);
                // Loads up to 200 of the newest entries, highest id first, into a list pre-sized
                // for that limit.
                List list = new ArrayList(200);
                database = EntriesDatabase.getDatabase(context);
                cursor = database.rawQuery("SELECT id, at_ms, source_text, translation, source_lang, target_lang, provenance, session_id, norm_key, backend, source_lang_id FROM entries ORDER BY id DESC LIMIT ?", new String[]{String.valueOf(200)});
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        long at = cursor.getLong(1);
                        String sourceText = cursor.getString(2);
                        // translation, backend and source_lang_id may be NULL and become null;
                        // source_lang_id is turned into a language through its tag.
                        String translation = cursor.isNull(3) ? null : cursor.getString(3);
                        String sourceLang = cursor.getString(4);
                        if (cursor.isNull(10)) {
                            category2 = null;
                        } else {
                            category2 = CaptureLifecycleHelper.findLanguageByTag(cursor.getString(10));
                        }
                        String targetLang = cursor.getString(5);
                        String provenance = cursor.getString(6);
                        String sessionId = cursor.getString(7);
                        String normKey = cursor.getString(8);
                        String backend = cursor.isNull(9) ? null : cursor.getString(9);
                        // The constructor takes fields in a different order from the query
                        // columns, with the resolved language placed after source_lang and before
                        // target_lang.
                        list.add(new HistoryEntry(id, at, sourceText, translation, sourceLang, category2, targetLang, provenance, sessionId, normKey, backend));
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableUtils.closeAndSuppress(cursor, error);
                        throw rethrown;
                    }
                }
                cursor.close();
                return list;
            default:
                b26.b(value);
                YomitanRegistry yomitanRegistry = ReadingRepository.getRegistry(context);
                // A null registry is replaced with a newly constructed YomitanRegistry, so this
                // kind never returns null.
                return yomitanRegistry == null ? new YomitanRegistry() : yomitanRegistry;
        }
    }
}
