package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.lorvirix.R
import com.lorvirix.ui.YomitanSettingsActivity
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.Result

/**
 * Speaks through [SpeechPlayer.customSpeaker] when one is set and it gives a result, otherwise
 * through the enabled audio sources. Shows a toast when no engine, or no voice for the player's
 * language, is available. The player shows LOADING meanwhile and goes back to IDLE afterwards,
 * but only while [requestId] is still its current request.
 */
internal suspend fun recheckSpeechEngine(player: SpeechPlayer, requestId: Int) {
    player.setState(SpeechState.LOADING)
    try {
        // Stays as the no-engine text only when the result is SpeakNoEngine; any other result
        // overwrites it below.
        var message: String? = "No text-to-speech engine is available"
        val callback = SpeechCallback(player, requestId, 0)
        val engineConfig = player.engineConfig
        val voiceConfig = player.voiceConfig
        // With no customSpeaker, or when it returns null, speech falls back to TtsSpeaker over the
        // enabled audio sources in registry order.
        val result = player.customSpeaker?.invoke(callback)
            ?: TtsSpeaker.speak(
                player.context,
                engineConfig.get(),
                voiceConfig.get(),
                true,
                callback,
                AudioSourceRegistry::enabledInOrder,
                AudioSourceRegistry::sourceFor,
            )
        if (result != SpeakNoEngine) {
            // Every result other than no-engine or unsupported-language clears the message, so no
            // toast is shown.
            message = if (result is SpeakUnsupportedLanguage) {
                "Text-to-speech isn't available for " + Language.displayName(player.language)
            } else {
                null
            }
        }
        if (message != null) {
            Toast.makeText(player.context, message, Toast.LENGTH_SHORT).show()
        }
    } finally {
        // A newer request owns the indicator once this one is stale.
        if (requestId == player.requestId) player.setState(SpeechState.IDLE)
    }
}

internal suspend fun clearOcrBackends(context: Context, languages: List<Language>, selected: Language) {
    val p = ModelStore(Objects.requireNonNull(context.applicationContext))
    for (lang in languages) {
        // Each language's stored model key is its model code with an "-en" suffix.
        p.delete(ModelStore.modelCode(LanguageModels.forLanguage(lang).modelName) + "-en")
    }
    // Only the selected language's OCR models are deleted here, unlike the per-language loops
    // around it.
    OcrModelManager.deleteModels(context.applicationContext, LanguageModels.forLanguage(selected).modelName)
    // Drop the stored OCR backend choice of every language.
    for (lang in languages) {
        val editor = OcrSettings(Objects.requireNonNull(context.applicationContext)).prefs.edit()
        editor.remove("ocr_backend_" + lang.code)
        editor.apply()
    }
}

internal suspend fun deleteDictionaryData(context: Context, dictName: String) {
    // Loading, editing and saving the config under the mutex keeps other holders of the lock from
    // interleaving with this change.
    DictionaryRepository.mutex.withLock {
        val config = DictionaryRepository.loadConfig(context)
        if (config != null) {
            // Remove the dictionary from the list and from every ordering, then delete its files.
            val updated = config.copy(
                dictionaries = config.dictionaries.filter { it.name != dictName },
                orders = config.orders.mapValues { (_, names) -> names.filter { it != dictName } },
            )
            DictionaryRepository.saveConfig(context, updated)
            FileUtils.deleteRecursively(DictionaryRepository.dictionaryDir(context, dictName))
        }
    }
    // Runs after the lock is released, and also when no config could be loaded.
    DictionaryIndex.removeDictionary(context, dictName)
}

/**
 * Downloads [dictionary] into [file] and imports it. A failure is logged and returned; the
 * temporary file is deleted and [progress] dismissed in every case.
 */
private suspend fun downloadYomitanRecommended(
    activity: YomitanSettingsActivity,
    dictionary: RecommendedDictionary,
    file: File,
    progress: ProgressController,
): Result<SyncOutcome?> {
    val downloadState = DownloadState(0)
    try {
        // Removes any leftover file before the download writes to it.
        file.delete()
        FileDownloader(0).download(
            dictionary.url,
            file,
            null,
            DownloadProgressListener(activity, downloadState, progress, 17),
        )
        // Marks the download as done in the state shared with the progress listener before the
        // import phase begins.
        downloadState.finished = true
        progress.setIndeterminate(true)
        progress.setMessage(activity.getString(R.string.yomitan_importing_message))
        val uri = Uri.fromFile(file)
        val importResult = withContext(Dispatchers.IO) {
            DictionaryRepository.importArchive(activity, uri)
        }
        return Result.success(importResult)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("YomitanSettings", "recommended download failed: " + dictionary.name, e)
        return Result.failure(e)
    } finally {
        // The archive is already imported or has failed at this point, so the temporary file is no
        // longer needed.
        file.delete()
        progress.dismiss()
    }
}

internal suspend fun importYomitanRecommended(
    activity: YomitanSettingsActivity,
    dictionary: RecommendedDictionary,
    file: File,
    progress: ProgressController,
) {
    val importResult = downloadYomitanRecommended(
        activity = activity,
        dictionary = dictionary,
        file = file,
        progress = progress,
    )
    when {
        // A success whose import result is null shows nothing.
        importResult.isFailure -> {
            activity.showErrorDialog(
                activity.getString(R.string.yomitan_download_error_title),
                activity.getString(R.string.yomitan_download_error_message),
            )
        }
        else -> importResult.getOrNull()?.let { activity.showImportResult(it) }
    }
}

/**
 * The removal of a language's data confirmed in the language setup (LanguageSetupTask), as a
 * launched block: clears the OCR backends of [languages] and the OCR models of [selected].
 */
class BackgroundSettingsTask(
    private val setup: LanguageListBuilder,
    private val languages: List<Language>,
    private val selected: Language,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearOcrBackends(setup.context, languages, selected)
}
