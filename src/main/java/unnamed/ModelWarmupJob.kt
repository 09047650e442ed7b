/*
 * Runs one of the main activity's startup tasks, chosen by the kind number. The tasks are an
 * update check that may open a dialog, engine preloading for the selected category, pruning of
 * installed OCR models, and collecting screen or state flows. Kind 4 relaunches this class as kind
 * 3 whenever the activity is started, so screen collection only runs while started. The kinds
 * share no state beyond the activity.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class ModelWarmupJob(
    private val activity: MainActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(activity: MainActivity, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, kind)

    // kind selects which of the activity's startup tasks this job runs
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // A null result skips the dialog entirely.
                val updateInfo = UpdateChecker.checkForUpdateIfDue(activity)
                updateInfo?.let {
                    // The dialog only appears if the app is in the foreground, the activity is
                    // alive and the user is on HomeScreen; otherwise the found update is dropped
                    // for this run.
                    if (MainActivity.isInForeground && !activity.isFinishing && !activity.isDestroyed && activity.screenViewModel().navigation.currentScreen.value is HomeScreen) {
                        activity.updateDialog.value.show(it)
                    }
                }
            }
            1 -> {
                val applicationContext = activity.applicationContext
                val registry = activity.settingsStore()
                // Only the category selected in settings is preloaded.
                val selectedCategory = registry.selectedCategory()
                LanguageEngineRegistry.preload(applicationContext, selectedCategory)
            }
            2 -> {
                val applicationContext = activity.applicationContext
                ModelBootstrap.prepare(applicationContext)
                
                val categoriesToPreload = HashSet<Category>()
                for (category in Category.entries) {
                    // A category counts as installed only when both its processed directory and
                    // its manifest exist; one without the other is skipped.
                    if (SuspendHelper.processedDir(applicationContext, category).exists() && SuspendHelper.manifestFile(applicationContext, category).exists()) {
                        categoriesToPreload.add(category)
                    }
                }
                
                val builtModelNames = HashSet<String>()
                // Collects which of the known model ids are actually present on disk.
                for (mode in OcrModelManager.knownModelIds) {
                    val model = OcrModel(mode)
                    if (model.isInstalled(applicationContext)) {
                        builtModelNames.add(mode)
                    }
                }
                
                val requiredOcrModels = HashSet<String>()
                for (category in categoriesToPreload) {
                    val dictConfig = OcrModelManager.configFor(applicationContext, category, null, 12)
                    // A missing config adds nothing to the set.
                    requiredOcrModels += dictConfig?.requiredModels() ?: emptySet()
                }
                
                // The keep set starts from the OCR needs and then adds every model listed by each
                // installed category's profile configs.
                val allRequiredKanaKanjiModels = HashSet<String>(requiredOcrModels)
                
                for (category in categoriesToPreload) {
                    val profile = LanguageProfiles.of(category)
                    for (kanjiDict in profile.configs()) {
                        allRequiredKanaKanjiModels.addAll(kanjiDict.requiredModels())
                    }
                }
                
                requiredOcrModels - builtModelNames
                // Delete installed models that no installed language needs, unless they are protected
                for (mode in builtModelNames - allRequiredKanaKanjiModels) {
                    if (ModelDownloads.isActive(mode)) continue
                    if (ModelUsage.isInUse(mode)) continue
                    OcrModel(mode).delete(applicationContext)
                }
                
                val paddleRecModel = OcrModel("paddle-rec-unified")
                // Once the unified paddle recognizer is installed, the models it replaces are
                // removed under the same download and usage guards, even if a category still lists
                // them.
                if (paddleRecModel.isInstalled(applicationContext)) {
                    for (mode in OcrModelManager.replacedByPaddle) {
                        if (ModelDownloads.isActive(mode)) continue
                        if (ModelUsage.isInUse(mode)) continue
                        OcrModel(mode).delete(applicationContext)
                    }
                }
                
                val kotlinJaCategory = Category.JA
                val sudachiDictBuilt = HashSet<Category>()
                
                for (category in Category.entries) {
                    // Uses the same installed test as above to decide whether Japanese is present.
                    if (SuspendHelper.processedDir(applicationContext, category).exists() && SuspendHelper.manifestFile(applicationContext, category).exists()) {
                        sudachiDictBuilt.add(category)
                    }
                }
                
                // Without Japanese, the manga OCR engine is released before its model is deleted,
                // so the engine is not left holding a deleted model.
                if (!sudachiDictBuilt.contains(kotlinJaCategory)) {
                    MangaOcrEngine.release()
                    OcrModel("manga-ocr-ja").delete(applicationContext)
                }
            }
            3 -> {
                // This suspends for as long as the scope is active, passing each screen to
                // CollectLambda1 with mode 0.
                activity.screenViewModel().navigation.currentScreen.collect(CollectLambda1(activity, 0))
            }
            4 -> {
                // repeatOnLifecycle starts a kind 3 job on each entry to STARTED and cancels it
                // when the activity drops below that state.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ModelWarmupJob(activity, 3))
            }
            else -> {
                val stateFlow = activity.stateFlow
                // transformLatest cancels the transform for the previous state when a new state
                // arrives, so only the newest state's output reaches the collector.
                val channelFlow = stateFlow.transformLatest(StateTransform(3, null))
                channelFlow.collect(CollectLambda1(activity, 1))
            }
        }
    }
}
