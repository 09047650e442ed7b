package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the ".tmp" siblings left behind in the translation image folder. */
class ClearStaleTempFilesTask(
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val files = TranslationImageStore.getImageDir(context).listFiles() ?: return
        for (file in files) {
            if (file.name.endsWith(".tmp")) {
                file.delete()
            }
        }
    }
}
