/*
 * Checks an online speech service the user entered against the model list it reports, then saves
 * it, picks a model or asks the user before saving. The class is itself a suspend block: the Java
 * constructor stores the config and key, and invoke runs checkModel with them. In checkModel a
 * failed fetch becomes an error dialog. A listed result may auto-pick a model, then saves it or
 * asks for confirmation, and a result without a list either demands a model or asks to save
 * unchecked. loadAudio fetches the same list only to display it.
 */
package unnamed

import com.lorvirix.R
import com.lorvirix.ui.OnlineTtsServiceActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlin.coroutines.Continuation

class OnlineTtsModelCheck(private val activity: OnlineTtsServiceActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * Stays null unless the Java constructor runs, and then invoke returns without checking
     * anything.
     */
    private var config: OnlineTtsConfig? = null
    /**
     * Handed to checkModel as its second argument, voiceName.
     */
    private var apiKey: String = ""

    /** The form Java launches the check of [config] with [apiKey] in; the completion is the launch's. */
    constructor(config: OnlineTtsConfig, apiKey: String, activity: OnlineTtsServiceActivity, completion: Continuation<*>?) : this(activity) {
        this.config = config
        this.apiKey = apiKey
    }

    override suspend fun invoke(scope: CoroutineScope) {
        checkModel(config ?: return, apiKey)
    }

    /**
     * Checks the entered service against the models it lists, then either saves it or asks
     * the user whether to save it anyway.
     */
    suspend fun checkModel(model: OnlineTtsConfig, voiceName: String) {
        // Only ServiceRequestException is captured; any other exception leaves checkModel without
        // clearing the checking state.
        val listResult = try {
            Result.success(TtsModelRepository.fetchModels(model, voiceName))
        } catch (e: ServiceRequestException) {
            Result.failure(e)
        }
        // A closing activity is left untouched, so setChecking(false) and every dialog below run
        // only while it is alive.
        if (activity.isFinishing) return
        activity.setChecking(false)
        listResult.exceptionOrNull()?.let { error ->
            VoiceErrorDialogs.showVoiceError(activity, error as ServiceRequestException, null)
            return
        }

        // getOrThrow cannot throw here, since a failure has already returned.
        when (val listing = listResult.getOrThrow()) {
            is ModelListSuccess -> {
                // Whether the request template of this service uses a model.
                val overTtsEndpoint = RequestTemplateParser.findMatchingFields(model).contains(ModelCapability.MODEL)
                // A model is chosen automatically only when none is selected yet and the service's
                // template needs one.
                if (activity.selectedModel == null && overTtsEndpoint) {
                    // Take the first preferred model id the service lists, else the first listed model.
                    val listed = listing.models
                    // Preferences are tried in order. With preferred ids [b, a] and listed models
                    // [a, c], b is absent, so a is picked.
                    val pick = activity.modelPrefs.current().preferredModelIds.firstNotNullOfOrNull { id -> listed.firstOrNull { it.id == id } }
                        ?: CollectionUtils.firstOrNull(listed)
                    if (pick == null) {
                        // Nothing to pick: ask the user to choose a model from the list.
                        activity.setModelRequired(true)
                        OnlineTtsServiceActivity.showModelList(activity, listing.models)
                        return
                    }
                    activity.selectedModel = pick
                    activity.onModelSelected()
                }
                // Re-read, because the block above may just have filled it. Without a model field
                // in the template, saving happens unconditionally below.
                val pick = activity.selectedModel
                // The chosen model must be one that the service lists; otherwise ask before saving.
                if (overTtsEndpoint && pick != null) {
                    if (listing.models.any { it.id == pick.id }) {
                        activity.saveService(false)
                        return
                    }
                    val dialog = OverlayAlertBuilder(activity)
                    dialog.title = activity.getString(R.string.voice_service_model_not_listed_title)
                    dialog.message = activity.getString(R.string.voice_service_model_not_listed_message, pick.name)
                    // Only "save anyway" gets an action; the cancel button just closes the dialog.
                    dialog.addItem(activity.getString(R.string.llm_prompt_save_anyway), getThemeColor(activity, R.attr.ptAccent), getThemeColor(activity, R.attr.ptAccentOn), onClick = OnlineTtsAction(activity, 1))
                    dialog.addButton(activity.getString(R.string.btn_cancel))
                    dialog.build()
                    return
                }
                activity.saveService(false)
            }
            is SourceWrapper -> {
                // A result without a list cannot verify anything, so a service that needs a model
                // but has none chosen is stopped with an error.
                if (activity.selectedModel == null && RequestTemplateParser.findMatchingFields(model).contains(ModelCapability.MODEL)) {
                    activity.showModelError(OnlineTtsServiceActivity.formatServiceMessage(activity, R.string.voice_service_no_model_list_type_model, model, voiceName, listing.delegate))
                    return
                }
                // Otherwise the service is saved only after the user agrees to keep it unchecked.
                val message = OnlineTtsServiceActivity.formatServiceMessage(activity, R.string.voice_service_unchecked_message, model, voiceName, listing.delegate)
                val dialog = OverlayAlertBuilder(activity)
                dialog.title = activity.getString(R.string.voice_service_unchecked_title)
                dialog.message = message
                dialog.addItem(activity.getString(R.string.llm_prompt_save_anyway), getThemeColor(activity, R.attr.ptAccent), getThemeColor(activity, R.attr.ptAccentOn), onClick = OnlineTtsAction(activity, 3))
                dialog.addButton(activity.getString(R.string.btn_cancel))
                dialog.build()
            }
        }
    }

    /** Loads the model list of the entered service and shows it, or shows why loading failed. */
    suspend fun loadAudio() {
        val config = activity.readConfig()
        val voiceName = activity.readVoiceName()
        try {
            // A missing delegate shows an empty list instead of an error.
            when (val listing = TtsModelRepository.fetchModels(config, voiceName)) {
                is ModelListSuccess -> OnlineTtsServiceActivity.showModelList(activity, listing.models)
                is SourceWrapper -> listing.delegate?.let {
                    activity.showError(activity.getString(R.string.audio_error_loading),
                               activity.withServiceDetails(VoiceErrorDialogs.buildErrorMessage(activity, it, true, null), config, voiceName))
                } ?: OnlineTtsServiceActivity.showModelList(activity, emptyList())
            }
        } catch (e: ServiceRequestException) {
            // Thrown errors are shown without the service details that the delegate path appends.
            activity.showError(activity.getString(R.string.audio_error_loading),
                       VoiceErrorDialogs.buildErrorMessage(activity, e, true, null))
        }
    }
}
