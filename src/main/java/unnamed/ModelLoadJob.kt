package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Installs a translation model through [owner]. When built with the model name before the
 * task, the bundle is downloaded first and failures or cancellation discard the task.
 */
class ModelLoadJob(
    val owner: TranslationModelInstaller,
    val context: ServiceRegistry2,
    val modelName: String,
    val languageCode: String,
    val callback: ValueSource,
) {
    /** Set when the bundle must be downloaded before installing. */
    private var downloadFirst = false

    /**
     * This constructor differs only in taking modelName before context. Choosing it turns on the
     * download step.
     */
    constructor(
        owner: TranslationModelInstaller,
        modelName: String,
        context: ServiceRegistry2,
        languageCode: String,
        callback: ValueSource,
    ) : this(owner, context, modelName, languageCode, callback) {
        downloadFirst = true
    }

    suspend fun run() {
        if (!downloadFirst) {
            TranslationModelInstaller.finishInstall(owner, context, modelName, languageCode, callback)
            return
        }
        val applicationContext: Context = owner.context.applicationContext
        val progressCallback = DeleteSessionUseCase(7, owner, context)
        val result = withContext(Dispatchers.IO) {
            BundleInstaller(applicationContext, modelName, progressCallback).run()
        }
        when (result) {
            is InstalledResult -> {
                // Posted to the main handler before the install finishes.
                owner.mainHandler.post(ProgressLabel(8, context, owner))
                TranslationModelInstaller.finishInstall(owner, context, modelName, languageCode, callback)
            }
            is FailedResult -> {
                // Failure discards and reports the reason. Cancellation only discards.
                context.discard()
                owner.statusReporter.report(result.reason)
            }
            is CancelledResult -> context.discard()
        }
    }
}
