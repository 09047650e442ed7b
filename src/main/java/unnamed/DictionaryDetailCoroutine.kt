/*
 * Wraps four unrelated background jobs in one suspend function object, chosen by the kind code.
 * The jobs are a dictionary lookup, reading a request aloud, saving a hidden word's visibility,
 * and saving a dictionary's auto-update switch. The constructors pack each job's arguments into
 * the shared owner, primaryArg, secondaryArg and flag fields. invoke casts those fields back
 * according to kind.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.lorvirix.R
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.ui.YomitanDictionaryDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * The field layout depends on kind. flag is needsImage for entries, userStarted for sentences,
 * enable for hidden words and the auto-update state for the switch.
 */
class DictionaryDetailCoroutine(
    private val kind: Int,
    private val owner: Any?,
    private val primaryArg: Any?,
    private val secondaryArg: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Any? {

    /** The auto-update switch of YomitanDictionaryDetailActivity (ClickHandler2). */
    constructor(pendingJoin: Job?, activity: YomitanDictionaryDetailActivity, dictionaryId: String, enabled: Boolean, completion: Continuation<*>?) :
        this(INVOKE_DOWNLOAD, pendingJoin, dictionaryId, activity, enabled)

    /** Reading a request aloud for TranslationController.startLazyTask; userStarted reports failures. */
    constructor(controller: TranslationController, request: TranslationRequest, userStarted: Boolean, completion: Continuation<*>?) :
        this(INVOKE_SENTENCE, null, controller, request, userStarted)

    /**
     * Kind codes other than 0, 1 and 2 all reach downloadAndInstall. A field whose type does not
     * match its kind's layout fails the cast with ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            INVOKE_ENTRY -> loadEntries(
                owner as DictionaryDatabase,
                primaryArg as String,
                flag,
                secondaryArg as String,
            )
            INVOKE_SENTENCE -> translateSentence(
                scope,
                primaryArg as TranslationController,
                secondaryArg as TranslationRequest,
            )
            INVOKE_HIDDEN_WORD -> updateHiddenWordEnabled(
                scope,
                owner as Context,
                primaryArg as Language,
                secondaryArg as CandidateEntry,
                flag,
            )
            else -> downloadAndInstall(
                owner as Job?,
                secondaryArg as YomitanDictionaryDetailActivity,
                primaryArg as String,
                flag,
            )
        }
    }

    /**
     * Only the chosen headword row becomes a DictionaryEntry. The other rows contribute just their
     * readings, and an empty lookup yields null.
     */
    private suspend fun loadEntries(
        db: DictionaryDatabase,
        term: String,
        needsImage: Boolean,
        targetTag: String,
    ): ZhLookup? {
        val raw = db.lookup(term, needsImage).ifEmpty { return null }
        // When indexOfHeadword finds no row for targetTag, the first row is used.
        val primaryIdx = DictionaryEntryMapper.indexOfHeadword(targetTag, raw) ?: 0
        val entries = listOf(DictionaryEntryMapper.toDictionaryEntry(raw[primaryIdx]))
        val response = DictionaryResponse(entries)
        // True only when the chosen row is not the first, so a null match falling back to 0 also
        // gives false.
        val isAlternate = primaryIdx != 0
        val primaryReading = DiacriticsStripper.strip(raw[primaryIdx].reading)
        // For example, with three rows and primaryIdx 1, rows 0 and 2 are checked. A reading is
        // dropped when its stripped form equals row 1's stripped reading, but the unstripped
        // reading is what gets stored. The LinkedHashSet removes repeats and keeps first-seen
        // order.
        val alternates = raw
            .withIndex()
            .asSequence()
            .filter { (i, _) -> i != primaryIdx }
            .map { it.value.reading }
            .filter { DiacriticsStripper.strip(it) != primaryReading }
            .toCollection(LinkedHashSet())
        return ZhLookup(response, isAlternate, alternates)
    }

    private suspend fun translateSentence(
        scope: CoroutineScope,
        panel: TranslationController,
        item: TranslationRequest,
    ) {
        // The read-aloud button's active state.
        val loading = panel.lifecycleGroups as Transformer<*, *>
        // The active state is set before the try, so the finally block is always paired with it.
        loading.transform(true)
        try {
            val ctx = (panel.context as ContextProvider3).context
            val result = HunyuanMtModelEngine.runProviders(
                ctx,
                ModelRequest(item.text, null, item.lang, SpeechUnit.SENTENCE, null),
                true,
            )
            // With flag false, the request is still spoken but a failure is not shown.
            if (flag) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, SentenceFetcher(result, panel, item, null, 15) as suspend CoroutineScope.() -> Any?)
            }
        } finally {
            // Only clear the flag while this coroutine's job is still the panel's current one.
            if (panel.session === scope.coroutineContext[Job]) {
                loading.transform(false)
            }
        }
    }

    private suspend fun updateHiddenWordEnabled(
        scope: CoroutineScope,
        context: Context,
        target: Language,
        word: CandidateEntry,
        enable: Boolean,
    ) {
        // The store's job wraps a failed write in a RuntimeException.
        val ok = try {
            @Suppress("UNCHECKED_CAST")
            (VisibilityUpdateTask(context, target, word, enable, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
            true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled save is not reported with the failure
            // toast.
            throw e
        } catch (e: RuntimeException) {
            false
        }
        if (!ok) {
            Toast.makeText(context, R.string.hidden_word_save_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Waits for the previous switch's job first. It then loads, modifies and saves the registry
     * while holding ReadingRepository.mutex, so writers on the same mutex cannot interleave.
     */
    private suspend fun downloadAndInstall(
        pendingJoin: Job?,
        activity: YomitanDictionaryDetailActivity,
        fileName: String,
        isPitch: Boolean,
    ) {
        // The switch waits until pendingJoin, the previous switch, if any, has finished.
        pendingJoin?.join()
        val appCtx = activity.applicationContext
        withContext(Dispatchers.IO) {
            // fileName is the dictionary's id and isPitch the new auto-update state.
            ReadingRepository.mutex.withLock {
                val registry = ReadingRepository.load(appCtx)
                // An id that is no longer in the registry ends the block without saving anything.
                val record = registry.dictionaries.firstOrNull { it.id == fileName } ?: return@withLock
                ReadingRepository.save(appCtx, ReadingRepository.withEntry(registry, record.copy(autoUpdate = isPitch), record))
            }
        }
    }

    /**
     * Kind codes read by invoke.
     */
    companion object {
        const val INVOKE_ENTRY: Int = 0
        const val INVOKE_SENTENCE: Int = 1
        const val INVOKE_HIDDEN_WORD: Int = 2
        const val INVOKE_DOWNLOAD: Int = 3
    }
}
