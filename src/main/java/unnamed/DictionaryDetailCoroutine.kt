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
import java.util.LinkedHashSet

/**
 * Dispatches on kind. Each kind expects different types in owner, primaryArg and secondaryArg, so
 * a mismatch fails with ClassCastException.
 */
class DictionaryDetailCoroutine(
    private val kind: Int,
    private val owner: Any?,
    private val primaryArg: Any?,
    private val secondaryArg: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind other than 0–2 goes to downloadAndInstall, including INVOKE_DOWNLOAD.
        return when (kind) {
            INVOKE_ENTRY -> loadEntries(
                owner as DictionaryDatabase,
                primaryArg as String,
                flag,
                secondaryArg as String,
            )
            INVOKE_SENTENCE -> translateSentence(
                scope,
                primaryArg as SentencePanel,
                secondaryArg as SentenceItem,
            )
            INVOKE_HIDDEN_WORD -> updateHiddenWordEnabled(
                owner as Context,
                primaryArg as Language,
                secondaryArg as HiddenWordEntry,
                flag,
            )
            else -> downloadAndInstall(
                owner as ModelDescriptor?,
                secondaryArg as YomitanDictionaryDetailActivity,
                primaryArg as String,
                flag,
            )
        }
    }

    private suspend fun loadEntries(
        db: DictionaryDatabase,
        term: String,
        needsImage: Boolean,
        targetTag: String,
    ): ZhLookup? {
        // No rows yields null rather than an empty response.
        val raw = db.lookup(term, needsImage).ifEmpty { return null }
        // Uses the row matching targetTag as headword, or the first row when none matches.
        val primaryIdx = DictionaryEntryMapper.indexOfHeadword(targetTag, raw) ?: 0
        val entries = listOf(DictionaryEntryMapper.toDictionaryEntry(raw[primaryIdx]))
        val response = DictionaryResponse(entries)
        // True when the chosen headword was not the first row.
        val isAlternate = primaryIdx != 0
        val primaryReading = DiacriticsStripper.strip(raw[primaryIdx].reading)
        // Readings of the other rows whose stripped form differs from the headword's. The set
        // drops exact duplicates in first-seen order, e.g. readings [r0, r1, r1] with primaryIdx 0
        // give {r1}.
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
        panel: SentencePanel,
        item: SentenceItem,
    ) {
        val loading = panel.loading
        // Set before the try so the finally clause always sees it raised.
        loading.value = true
        try {
            val ctx = panel.view.context
            val result = TranslationService.translate(
                ctx,
                TranslationRequest(item.text, null, item.language, RequestKind.SENTENCE, null),
                true,
            )
            // With flag false, the translation still runs but is not shown.
            if (flag) {
                withContext(Dispatchers.Main) {
                    panel.showTranslation(result, item)
                }
            }
        } finally {
            // Only clear the flag while this coroutine's job is still the panel's current one.
            if (panel.job === scope.coroutineContext[Job]) {
                loading.value = false
            }
        }
    }

    private suspend fun updateHiddenWordEnabled(
        context: Context,
        target: Language,
        word: HiddenWordEntry,
        enable: Boolean,
    ) {
        val ok = HiddenWordsStore.updateWordState(
            context = context,
            target = target,
            reading = word.reading,
            expression = word.expression.ifEmpty { null },
            targetEnabled = enable,
        )
        if (!ok) {
            Toast.makeText(context, R.string.hidden_word_save_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun downloadAndInstall(
        pendingJoin: ModelDescriptor?,
        activity: YomitanDictionaryDetailActivity,
        fileName: String,
        isPitch: Boolean,
    ) {
        // Install waits until pendingJoin, if any, has finished.
        pendingJoin?.join()
        val appCtx = activity.applicationContext
        withContext(Dispatchers.IO) {
            DictionaryManager.installFromAssets(
                context = appCtx,
                file = fileName,
                pitch = isPitch,
            )
        }
    }

    companion object {
        const val INVOKE_ENTRY: Int = 0
        const val INVOKE_SENTENCE: Int = 1
        const val INVOKE_HIDDEN_WORD: Int = 2
        const val INVOKE_DOWNLOAD: Int = 3
    }
}
