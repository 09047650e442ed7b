/*
 * Installs what a new target language needs: its definitions pack when the catalog has one that is
 * not yet installed, then the ML Kit offline translation model from the app's source language.
 * installLanguage opens a status dialog and launches a single job on the given scope, kept in
 * downloadJob. That job runs downloadTranslationModel, which calls downloadOfflineModel on the IO
 * dispatcher, then dismisses the dialog and reports the outcome through the StatusReporter. A call
 * made while that job is active is ignored.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lorvirix.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.withContext
import java.util.Locale

class TranslationModelInstaller(
    @JvmField val context: Context,
    private val scope: CoroutineScope,
    private val statusReporter: StatusReporter,
) {
    @JvmField var downloadJob: Job? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    fun installLanguage(
        languageCode: String,
        languageTag: String,
        callback: Callback,
    ) {
        if (downloadJob?.isActive == true) return

        // The tag is shown in the device locale, so "de" on an English device gives "German".
        // replaceFirstChar capitalizes names that some locales write in lower case.
        val languageName = Locale.forLanguageTag(languageTag).getDisplayLanguage(Locale.getDefault())
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }

        val isEnglish = languageTag == "en"
        // Uses the same condition as the pack check in downloadOfflineModel, but here it only
        // picks how the dialog shows progress: a percentage when a pack will be installed,
        // indeterminate otherwise. Both branches launch the same work.
        val hasDefinitions = !isEnglish &&
            PackDownloader.findPack(context, "target-$languageTag") != null &&
            !ContextChecks.isInstalled(context, languageTag)

        val holder = statusReporter.showDialog(languageName, ActionDispatcher(14, this))

        if (hasDefinitions) {
            holder.onRejected(context.getString(R.string.install_downloading_definitions))
            holder.setProgress(0)
            downloadJob = scope.launch {
                downloadTranslationModel(this@TranslationModelInstaller, holder, languageCode, languageTag, callback)
            }
        } else {
            holder.onRejected(context.getString(R.string.install_downloading_translation_model))
            holder.setIndeterminate(true)
            downloadJob = scope.launch {
                downloadTranslationModel(this@TranslationModelInstaller, holder, languageCode, languageTag, callback)
            }
        }
    }

    companion object {
        /**
         * Installs the language's definitions pack when the catalog has one and it is missing, then
         * fetches ML Kit's offline model from the source language to [languageCode]; false when
         * ML Kit has no model for the pair or the model could not be fetched.
         */
        private suspend fun downloadOfflineModel(
            ud: TranslationModelInstaller,
            languageCode: String,
            languageTag: String,
            holder: DispatchTarget,
        ): Boolean {
            val context = ud.context
            // English never gets a definitions pack, and a pack that is already installed is
            // skipped.
            if (languageTag != "en" && PackDownloader.findPack(context, "target-$languageTag") != null &&
                !ContextChecks.isInstalled(context, languageTag)
            ) {
                val installed = coroutineScope {
                    LanguagePackInstaller(context, languageTag, Transformer<Any?, Any?> { Unit }).install(this)
                }
                // A pack that failed (e.g. its SHA-256) stops here: the error dialog shows and the target is not set.
                if (installed is FailedResult) throw IllegalStateException(installed.reason, installed.cause)
                // Progress jumps to 100 once the pack is in; the ML Kit step reports no
                // percentage.
                holder.setProgress(100)
            }
            val languages = TranslateLanguage.getAllLanguages()
            // Region suffixes are dropped, so "pt-BR" becomes "pt" before it is checked against ML
            // Kit's language list.
            val source = AppSettings(context).getSourceLanguage().code.substringBefore('-')
            val target = languageCode.substringBefore('-')
            // If either side is not an ML Kit language, the result is false and no model is
            // fetched.
            if (source !in languages || target !in languages) return false
            // When source and target are the same, no model is needed, and this counts as success.
            if (source == target) return true
            val options = TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(target).build()
            return try {
                CachedTranslator(Translation.getClient(options)).ensureModelDownloaded()
                true
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the job stops, rather than reporting the model as
                // unavailable.
                throw e
            } catch (e: Exception) {
                false
            }
        }

        private suspend fun downloadTranslationModel(
            ud: TranslationModelInstaller,
            holder: DispatchTarget,
            languageCode: String,
            languageTag: String,
            callback: Callback,
        ) {
            val c = ud.statusReporter

            // On cancellation, the dialog is not dismissed and the callback does not run.
            try {
                val downloaded = withContext(Dispatchers.IO) {
                    downloadOfflineModel(ud, languageCode, languageTag, holder)
                }

                holder.dismiss()
                // An unavailable model does not block setup: the message is shown and the callback
                // still runs.
                if (!downloaded) {
                    val message = ud.context.getString(R.string.lang_setup_offline_model_unavailable)
                    c.onRejected(message)
                }

                callback.invoke()
            } catch (e: CancellationException) {
                // Cancellation is ignored.
            } catch (e: Exception) {
                // Any other failure, including the exception thrown for a failed pack, dismisses
                // the dialog and reports the message. In that case the callback is not invoked.
                holder.dismiss()
                c.onAccepted(e.message ?: "Failed to download translation model")
            }
        }
    }
}
