/*
 * Keeps a set of hidden words per language code, stored in a SQLite file and cached in memory as a
 * map that is swapped out whole on each load. Callers read through getCachedWords, which answers
 * from the cache at once and, on a miss, launches at most one background load per language code.
 * Loads, ensureLoaded and updateWordState jobs run on one dedicated thread, so their database work
 * never overlaps. Each cache swap bumps cacheVersion, which tells observers that a new set is
 * available.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.EmptySet;

public final class HiddenWordsStore {
    public static final HiddenWordsStore INSTANCE = new HiddenWordsStore();
    /**
     * Starts at 0 and goes up by one each time loadWords installs a new cache map.
     */
    public static final MutableStateFlow cacheVersion = StateFlowKt.MutableStateFlow(0L);
    public static final CoroutineDispatcher dispatcher;
    public static final CoroutineScope scope;
    /**
     * Volatile, so a map installed by the worker thread is visible to readers on other threads
     * without locking.
     */
    public static volatile Map cache;
    /**
     * Language codes that already have a launched background load; access is guarded by lock.
     */
    public static final HashSet pendingLoads;
    public static final Object lock;

    static {
        // There is only one worker thread, so blocking SQLite calls made by jobs on this
        // dispatcher run one at a time.
        ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory2(1));
        dispatcher = ExecutorsKt.from(executor);
        scope = ScopeFactory.create(ContextMath.plus(DispatcherHolder.newJob(), dispatcher));
        cache = EmptyMap.INSTANCE;
        pendingLoads = new HashSet<>();
        lock = new Object();
    }

    /**
     * Returns the cached set if there is one. Otherwise it queries the database, and on any
     * exception it logs and returns null without caching anything, so the next call tries again.
     */
    public static final Set loadWords(Context context, String lang) {
        Set cached = (Set) cache.get(lang);
        if (cached != null) {
            return cached;
        }
        Set words;
        try {
            words = (Set) withDatabase(context, new IndexedFunction(lang, 3));
        } catch (Exception e) {
            Log.e("HiddenWords", "load failed (" + lang + ")", e);
            return null;
        }
        // the cache map is replaced, never mutated, so readers need no lock
        Map current = cache;
        Map updated;
        // An empty cache becomes a singleton map with no copy; otherwise the entries are copied
        // into a LinkedHashMap, which keeps their order and overwrites any existing entry for this
        // language.
        if (current.isEmpty()) {
            updated = Collections.singletonMap(lang, words);
        } else {
            AbstractMap copy = new LinkedHashMap<>(current);
            copy.put(lang, words);
            updated = copy;
        }
        cache = updated;
        MutableStateFlow version = cacheVersion;
        // Readers that watch this flow go back to the cache after it changes; for example, the
        // first successful load moves it from 0 to 1.
        version.setValue(((Number) version.getValue()).longValue() + 1L);
        return words;
    }

    public static Object ensureLoaded(Context context, Category2 lang, Continuation continuation) {
        ContextSyncJob job = new ContextSyncJob(context, lang, null, 0);
        return CoroutineBuilders.withContext(dispatcher, job, continuation);
    }

    public static Object updateWordState(HiddenWordsStore store, Context context, Category2 lang, String word, String source, boolean hidden, Continuation continuation) {
        WordStateUpdateJob job = new WordStateUpdateJob(context, lang, word, hidden, source, null);
        return CoroutineBuilders.withContext(dispatcher, job, continuation);
    }

    /**
     * On a miss this returns an empty set right away and starts a load, so the real words only
     * show up on a later call after cacheVersion has changed.
     */
    public static Set getCachedWords(Context context, Category2 lang) {
        Set words = (Set) cache.get(lang.code);
        if (words != null) {
            return words;
        }
        requestLoad(context, lang);
        return EmptySet.INSTANCE;
    }

    public static void requestLoad(Context context, Category2 lang) {
        // The launched job keeps only the application context, not the caller's context.
        Context appContext = context.getApplicationContext();
        boolean newLoad;
        synchronized (lock) {
            // HashSet.add returns false for a code that is already pending, so repeated requests
            // for the same language launch only one job; only the add is under the lock.
            newLoad = pendingLoads.add(lang.code);
        }
        if (newLoad) {
            CoroutineBuilders.launch(scope, null, null, new ContextSyncJob(appContext, lang, null, 1), 3);
        }
    }

    /**
     * Opens or creates the database file, makes sure the schema exists, runs block on the open
     * database and returns its result. The database is closed in finally even when block throws.
     */
    public static Object withDatabase(Context context, SingleArgFunction block) throws IOException {
        File file = new File(context.getApplicationContext().getFilesDir(), "vocab/hidden_words.sqlite");
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // Creates the vocab directory first, because openOrCreateDatabase does not create
            // missing parent directories.
            parentFile.mkdirs();
        }
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            Cursor cursor = database.rawQuery("PRAGMA user_version", null);
            int version;
            try {
                cursor.moveToFirst();
                version = cursor.getInt(0);
            } catch (Throwable t) {
                // The cursor is closed before the failure is rethrown, so a failed version read
                // does not leak it.
                Closeables.closeFinally(cursor, t);
                throw t;
            }
            cursor.close();
            // The primary key (lang, word) allows one row per word in each language.
            database.execSQL("CREATE TABLE IF NOT EXISTS hidden_words (lang TEXT NOT NULL, word TEXT NOT NULL, reading TEXT, hidden_at INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY (lang, word))");
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_hidden_words_at ON hidden_words(lang, hidden_at)");
            // The version is raised to 1 only when it is below 1, so a higher version set
            // elsewhere is left unchanged.
            if (version < 1) {
                database.execSQL("PRAGMA user_version = 1");
            }
            return block.invoke(database);
        } finally {
            database.close();
        }
    }
}
