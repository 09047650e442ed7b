package unnamed

import com.lorvirix.LorviRixApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend lambdas of LorviRixApplication: case 0 is launched at the end of onCreate and runs
 * the Yomitan dictionaries' upkeep and auto-update; case 1, after onTrimMemory released the OCR
 * sessions, shows no work at its call site and does nothing.
 */
class AppTask(
    @JvmField val app: LorviRixApplication,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (caseId == 0) {
            YomitanAutoUpdateCoroutine(AppSettings(app), app, true, System.currentTimeMillis()).invoke(scope)
        }
    }
}
