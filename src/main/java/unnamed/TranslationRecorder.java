/*
 * Writes each translation to two places: a history store, through coroutine tasks launched on the
 * class's own scope, and the in-memory DialogueHistory queue of recent lines. Auto translations go
 * through a SentenceDeduplicator kept per source and target language pair. Its insert, replace or
 * skip verdict decides, in dispatchRecord, whether a history row is inserted or rewritten and
 * whether a queue entry is appended or swapped. Manual translations bypass that deduplicator; they
 * are filtered by the normalized keys already seen on their DetectionResult.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.UUID;

/**
 * Records translations into the translation history and the recent dialogue queue.
 */
public final class TranslationRecorder {
    public final Context context;
    public final ContextStore contextStore;
    public final ContextStore translationStore;
    public final ContextStore store;
    public final AppSettings settings;
    public final DialogueHistory pendingQueue;
    public final CoroutineScope scope;

    /**
     * Read each time an auto insert task is launched, and replaced by getOrCreateSession when the
     * language pair changes.
     */
    public volatile String sessionId;

    // Pending history entries, keyed by entry id
    public final RecencyMap pendingCaptures;

    // Session state
    public SentenceDeduplicator cachedResult;
    public Category2 cachedSource;
    public String cachedTarget;

    public TranslationRecorder(Context context) {
        ContextStore store = new ContextStore(context, false);
        CompletableJob job = y46.a();
        CoroutineDispatcher dispatcher = yj0.a;
        CoroutineScope parentScope = m65.a(c65.a(job, yr1.a));
        this.context = context;
        this.contextStore = store;
        // A single ContextStore instance backs all three store fields.
        this.translationStore = store;
        this.store = store;
        this.scope = parentScope;

        this.settings = new AppSettings(context);
        this.pendingQueue = new DialogueHistory(1);

        String sessionId = UUID.randomUUID().toString();
        this.sessionId = sessionId;

        this.pendingCaptures = new RecencyMap(16, 0.75F, true, 4);
    }

    /**
     * The id is "cap:" followed by a random UUID, so each call yields a distinct id.
     */
    public static DetectionResult newCaptureId() {
        return new DetectionResult("cap:" + UUID.randomUUID());
    }

    /**
     * Acts on the deduplicator's verdict. An insert registers a PendingEntry with a fresh
     * CompletableDeferred under the new entry id and launches an InsertRecordTask. A replace moves
     * that PendingEntry to the current id and launches a HistoryReplaceAction. A skip does
     * nothing, and any other result type raises an assertion error. The history work and the queue
     * work each run only when their flag is set.
     */
    public final void dispatchRecord(DedupResult dedupResult, String lookupKey, String displayValue, Rect bounds, Category2 sourceLang, String languageCode, String targetLang, String type, String gameName, boolean addHistoryEntry, boolean addQueueEntry, long entryDate) {
        if (!(dedupResult instanceof DedupInsert)) {
            if (dedupResult instanceof ReplaceEntry) {
                if (addHistoryEntry) {
                    ReplaceEntry replaceEntry = (ReplaceEntry) dedupResult;
                    // Re-keying the pending entry under the current id lets a later replace of the
                    // same line find it. When none is stored, HistoryReplaceAction receives null.
                    PendingEntry pendingEntry = (PendingEntry) this.pendingCaptures.remove(replaceEntry.previous.id);
                    if (pendingEntry != null) {
                        this.pendingCaptures.put(replaceEntry.current.id, pendingEntry);
                    }
                    vz4.c(this.scope, null, null, new HistoryReplaceAction(pendingEntry, this, lookupKey, displayValue, dedupResult, entryDate, languageCode, sourceLang, targetLang, type, bounds, gameName, null), 3);
                }
                // Queue work needs a non-null display value for which wa3.C returns false.
                if (addQueueEntry && displayValue != null && !wa3.C(displayValue)) {
                    DialogueHistory queue = this.pendingQueue;
                    ReplaceEntry replaceEntry = (ReplaceEntry) dedupResult;
                    String previousId = replaceEntry.previous.id;
                    ContextPair entry = new ContextPair(lookupKey, displayValue, entryDate, replaceEntry.current.id, languageCode, targetLang);
                    // Replace the newest entry with the previous id, else append and keep the last 8
                    synchronized (queue.lock) {
                        List entries = (List) queue.entries;
                        int index = -1;
                        // Walking back from the end finds the newest match, and after previous()
                        // returns it, nextIndex() is its position. Example: ids [A, B, C] searched
                        // for B visit C, then B, so index is 1.
                        ListIterator iterator = entries.listIterator(entries.size());
                        while (iterator.hasPrevious()) {
                            if (tb1.a(((ContextPair) iterator.previous()).id, previousId)) {
                                index = iterator.nextIndex();
                                break;
                            }
                        }
                        List updated;
                        if (index >= 0) {
                            // The result is a new list assigned to queue.entries while the lock is
                            // held; the old list is not edited in place.
                            ArrayList copy = new ArrayList<>(entries);
                            copy.set(index, entry);
                            updated = copy;
                        } else {
                            updated = kotlin.collections.CollectionsKt.takeLast(x30.S(entries, entry), 8);
                        }
                        queue.entries = updated;
                    }
                }
            } else if (!(dedupResult instanceof DedupSkip)) {
                ThrowHelper.throwAssertionError();
            }
        } else {
            if (addHistoryEntry) {
                DedupInsert dedupInsert = (DedupInsert) dedupResult;
                // A null parent makes the CompletableDeferred independent of any Job.
                CompletableDeferred signal = CompletableDeferredKt.CompletableDeferred((Job) null);
                this.pendingCaptures.put(dedupInsert.entry.id, new PendingEntry(signal, sourceLang, targetLang));
                String currentSession = this.sessionId;
                // The session id is read at launch, so a later language change does not relabel
                // this insert.
                InsertRecordTask action = new InsertRecordTask(this, dedupInsert.entry.id, displayValue, languageCode, sourceLang, targetLang, null, entryDate, lookupKey, currentSession, false, null, type);
                vz4.c(this.scope, null, null, action, 3);
            }
            if (addQueueEntry && displayValue != null && !wa3.C(displayValue)) {
                DedupInsert dedupInsert2 = (DedupInsert) dedupResult;
                this.pendingQueue.add(new ContextPair(lookupKey, displayValue, entryDate, dedupInsert2.entry.id, languageCode, targetLang));
            }
        }
    }

    /**
     * Reuses the cached deduplicator while the source language is the same object and tb1.a
     * accepts the target. Otherwise it builds a new one from the source language code, resets the
     * queue to lp0.a under its lock, drops all pending captures and issues a new session id. The
     * cache fields are updated before these resets.
     */
    public final SentenceDeduplicator getOrCreateSession(Category2 sourceLang, String targetLang) {
        SentenceDeduplicator session = this.cachedResult;
        if (session == null || this.cachedSource != sourceLang || !tb1.a(this.cachedTarget, targetLang)) {
            session = new SentenceDeduplicator(LanguageProfiles.forLanguage(sourceLang).code);
            this.cachedResult = session;
            this.cachedSource = sourceLang;
            this.cachedTarget = targetLang;
            DialogueHistory queue = this.pendingQueue;
            synchronized (queue.lock) {
                queue.entries = lp0.a;
            }
            this.pendingCaptures.clear();

            String uuid = UUID.randomUUID().toString();
            this.sessionId = uuid;
        }
        return session;
    }

    /**
     * Records a manually detected line without the session deduplicator. Nothing is stored when
     * wa3.C accepts lookupKey, when history and queue are both off, when the normalized key is
     * empty, or when result has already seen that key, because HashSet.add returns false for a
     * duplicate. Exceptions are logged, not rethrown.
     */
    public final void recordTranslation(DetectionResult result, String lookupKey, String displayValue, Rect bounds, Category2 sourceLang, String targetLang, String type, String gameName, Object bitmap) {
        AppSettings settings = this.settings;
        try {
            if (!wa3.C(lookupKey)) {
                boolean shouldRecordHistory = settings.isHistoryEnabled();
                boolean shouldRecordQueue = settings.isQueueEnabled();
                if (shouldRecordHistory || shouldRecordQueue) {
                    String languageCode = LanguageProfiles.forLanguage(sourceLang).code;
                    Set set = SentenceDeduplicator.DEFAULT_SET;
                    String readyKey = PlatformBridge.normalizeKey(lookupKey, languageCode);
                    if (readyKey.length() != 0 && ((HashSet) result.seenKeys).add(readyKey)) {
                        long date = System.currentTimeMillis();
                        if (shouldRecordHistory) {
                            CoroutineScope scope = this.scope;
                            // Here the normalized key serves as the entry id, and result.id is
                            // passed where dispatchRecord passes the recorder's sessionId.
                            InsertRecordTask action = new InsertRecordTask(this, readyKey, displayValue, languageCode, sourceLang, targetLang, null, date, lookupKey, (String) result.id, false, null, type);
                            vz4.c(scope, null, null, action, 3);

                            // The capture image is handed over once per capture, when enabled
                            if (!result.imageSaved && bitmap != null && settings.prefs.getBoolean("capture_image_history_enabled", false)) {
                                result.imageSaved = true;
                                TranslationImageStore store = TranslationImageStore.INSTANCE;
                                Context context = this.context;
                                String id = (String) result.id;
                                Context applicationContext = context.getApplicationContext();
                                vz4.c(TranslationImageStore.scope, null, null, new SentenceFetcher(applicationContext, id, bitmap, null, 9), 3);
                            }
                        }
                        if (shouldRecordQueue && displayValue != null && !wa3.C(displayValue)) {
                            this.pendingQueue.add(new ContextPair(lookupKey, displayValue, date, readyKey, languageCode, targetLang));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.log("recorder call failed: ", e.getMessage(), "TranslationLogRecorder");
        }
    }

    /**
     * Records an auto-detected line: the session deduplicator registers the key, bounds and time,
     * and dispatchRecord acts on its verdict with type "auto". The same timestamp goes to the
     * deduplicator and to every stored entry. Exceptions are logged, not rethrown.
     */
    public final void recordAutoTranslation(String lookupKey, String displayValue, Rect bounds, Category2 sourceLang, String targetLang, String gameName) {
        AppSettings settings = this.settings;
        try {
            if (!wa3.C(lookupKey)) {
                boolean shouldRecordHistory = settings.isHistoryEnabled();
                boolean shouldRecordQueue = settings.isQueueEnabled();
                if (shouldRecordHistory || shouldRecordQueue) {
                    String languageCode = LanguageProfiles.forLanguage(sourceLang).code;
                    SentenceDeduplicator session = getOrCreateSession(sourceLang, targetLang);
                    long date = System.currentTimeMillis();
                    dispatchRecord(session.register(lookupKey, bounds, date), lookupKey, displayValue, bounds, sourceLang, languageCode, targetLang, "auto", gameName, shouldRecordHistory, shouldRecordQueue, date);
                }
            }
        } catch (Exception e) {
            LogHelper.log("recorder call failed: ", e.getMessage(), "TranslationLogRecorder");
        }
    }

    /**
     * True only when the source language is the same object as the setting and targetLang equals
     * the stored target. targetLang must be non-null.
     */
    public final boolean matchesSettings(Category2 sourceLang, String targetLang) {
        AppSettings settings = this.settings;
        return sourceLang == settings.getSourceLanguage() && targetLang.equals(settings.getTargetLanguage());
    }
}
