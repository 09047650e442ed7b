package unnamed

import com.lorvirix.LorviRixApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend lambdas of LorviRixApplication: case 0 is launched at the end of onCreate, case 1
 * after onTrimMemory released the OCR sessions. Neither call site shows the work, so both do
 * nothing.
 */
class AppTask(
    @JvmField val app: LorviRixApplication,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
