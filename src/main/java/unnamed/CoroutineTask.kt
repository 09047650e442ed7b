package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Merged suspend lambdas; the case id picks the body. Case 21 imports the local audio file picked
 * for the recordings section (first) from the uri (second) off the main thread, reporting progress
 * to the dialog (third), then closes the dialog and refreshes the section.
 */
class CoroutineTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val recordings = first as RecordingsController
        val dialog = third as DispatchTarget
        try {
            withContext(Dispatchers.IO) {
                LocalAudioImport(recordings.activity, second as Uri, DispatchLambda(16, recordings, dialog)).run(this)
            }
        } finally {
            dialog.dismiss()
            recordings.refresh()
        }
    }
}
