package unnamed

import android.content.ContentValues
import android.content.Context
import com.lorvirix.CaptureService
import com.lorvirix.model.PendingTranslation
import com.lorvirix.model.TranslationLangContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** A translation that came ready with a capture: its text and the engine that made it. */
class ReadyTranslation(@JvmField val translatedText: String, @JvmField val engineKey: String?)

/** A recent line shared as context with later translations ([DialogueHistory]'s entry). */
typealias SharedLogEntry = ContextPair

/** The keys translations are logged under. */
object TextKeys {
    fun entryKey(text: String, languageCode: String): String = PlatformBridge.normalizeKey(text, languageCode)
}

/** The translation log of the service (its recorder). */
val CaptureService.logRecorder: TranslationRecorder get() = recorder()

/** Whether recent lines are shared as context with later translations (the recorder's queue). */
fun AppSettings.isLogSharingEnabled(): Boolean = isQueueEnabled()

/** Lines are shared only for the language pair currently set. */
fun TranslationRecorder.shouldShare(source: Category2, target: String): Boolean = matchesSettings(source, target)

val TranslationRecorder.shareQueue: DialogueHistory get() = pendingQueue

fun DialogueHistory.enqueue(entry: ContextPair) = add(entry)

/** Entries recorded in this session whose history row may still be written, by key. */
@Suppress("UNCHECKED_CAST")
val TranslationRecorder.recentEntries: Map<String, PendingEntry> get() = pendingCaptures as Map<String, PendingEntry>

val PendingEntry.sourceLangId: Category2 get() = sourceLang

private fun signalChange() {
    EntriesDatabase.changeCounter.value = (EntriesDatabase.changeCounter.value as Number).toLong() + 1L
}

private fun updateTranslation(context: Context, rowId: Long, translation: String, backend: String?) {
    val values = ContentValues()
    values.put("translation", translation)
    values.put("backend", backend)
    EntriesDatabase.open(context).update("entries", values, "id = ?", arrayOf(rowId.toString()))
    signalChange()
}

/** Writes a translation into history row [rowId]. */
@Suppress("UNUSED_PARAMETER")
class UpdateRowTask(
    private val recorder: TranslationRecorder,
    private val rowId: Long,
    private val translation: String,
    private val backend: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(EntriesDatabase.dispatcher) {
            updateTranslation(recorder.context, rowId, translation, backend)
        }
    }
}

/** Writes a translation into the history row of a recent entry once that row exists. */
@Suppress("UNUSED_PARAMETER")
class UpdateRecentTask(
    private val recorder: TranslationRecorder,
    private val entry: PendingEntry,
    private val translation: String,
    private val backend: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rowId = (entry.signal.await() as Number?)?.toLong() ?: return
        withContext(EntriesDatabase.dispatcher) {
            updateTranslation(recorder.context, rowId, translation, backend)
        }
    }
}

/** Adds a translated text to the history, and marks it recent under [key] once its row exists. */
@Suppress("UNUSED_PARAMETER")
class InsertRecordTask(
    private val recorder: TranslationRecorder,
    private val key: String,
    private val translation: String?,
    private val languageCode: String,
    private val source: Category2,
    private val target: String,
    private val backend: String?,
    private val atMs: Long,
    private val text: String,
    private val sessionId: String,
    private val shared: Boolean,
    completion: Continuation<*>?,
    private val provenance: String,
) : suspend (CoroutineScope) -> Unit {
    /** A typed or looked-up text (provenance "text"). */
    constructor(recorder: TranslationRecorder, key: String, translation: String?, languageCode: String, source: Category2,
                target: String, backend: String?, atMs: Long, text: String, sessionId: String, shared: Boolean,
                completion: Continuation<*>?) :
        this(recorder, key, translation, languageCode, source, target, backend, atMs, text, sessionId, shared, completion, "text")

    override suspend fun invoke(scope: CoroutineScope) {
        val signal = kotlinx.coroutines.CompletableDeferred<Any?>()
        recorder.pendingCaptures[key] = PendingEntry(signal, source, target)
        val rowId = withContext(EntriesDatabase.dispatcher) {
            val values = ContentValues()
            values.put("at_ms", atMs)
            values.put("source_text", text)
            values.put("translation", translation)
            values.put("source_lang", languageCode)
            values.put("target_lang", target)
            values.put("provenance", provenance)
            values.put("session_id", sessionId)
            values.put("norm_key", key)
            values.put("backend", backend)
            values.put("source_lang_id", source.tag)
            EntriesDatabase.open(recorder.context).insert("entries", null, values).also { signalChange() }
        }
        signal.complete(rowId)
    }
}

/**
 * Translates the pending translation of a shown result with [engine], one text at a time, and
 * shows the result with the translations joined by blank lines.
 */
@Suppress("UNUSED_PARAMETER")
class PendingTranslationTask(
    private val coordinator: TranslationCoordinator2,
    private val engine: WordLookup,
    private val pending: PendingTranslation,
    private val state: TranslationSuccess,
    private val langCtx: TranslationLangContext,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outputs = try {
            pending.groupTexts.map { text ->
                TranslationCoordinator2.translateAndRecord(
                    coordinator, engine, text, langCtx, pending.historyEligible, pending.contextEligible,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            coordinator.stateHolder.emitFailure(coordinator.appContext)
            return
        }
        coordinator.stateHolder.publish(
            state.result.copy(
                translatedText = outputs.joinToString("\n\n") { it.text },
                backendDisplayName = outputs.firstOrNull()?.backendDisplayName,
                pendingTranslation = null,
            ),
            coordinator.appContext,
            null,
        )
    }
}
