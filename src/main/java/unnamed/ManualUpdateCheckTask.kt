package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * The update check the settings hub starts by hand: asks the update index, offers a newer release
 * in the update dialog, then runs [onDone], which clears the hub's busy row and redraws it (the
 * row then shows whether an update is available).
 */
class ManualUpdateCheckTask(
    private val activity: Activity,
    private val onDone: SettingsAction,
    private val helper: ScreenTaskHelper,
    private val fragment: SettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(
        activity: Activity,
        onDone: SettingsAction,
        helper: ScreenTaskHelper,
        fragment: SettingsFragment,
        completion: kotlin.coroutines.Continuation<*>?,
        kind: Int,
    ) : this(activity, onDone, helper, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val info = UpdateChecker.checkForUpdate(AppSettings(helper.activity))
        if (info != null && !activity.isFinishing && !activity.isDestroyed) {
            UpdateDialog(activity).show(info)
        }
        onDone.get()
    }
}
