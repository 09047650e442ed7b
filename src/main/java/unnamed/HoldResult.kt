package unnamed

import kotlinx.coroutines.Job

/** A hold cycle in flight on one display; [OneShotManager.cancelAll] cancels it. */
typealias PendingHold = Job

/** How a one-shot (hold) cycle of [OneShotManager] ended. */
sealed class HoldResult

/** The translation was drawn. */
object HoldDone : HoldResult()

/** A newer cycle started meanwhile; nothing is reported. */
object HoldStale : HoldResult()

/** Recognition found no text; [status] says why. */
data class HoldNoText(val status: Any?) : HoldResult()

/** The cycle could not run (not configured, no screenshot). */
data class HoldFailed(val reason: String) : HoldResult()

/** Recognition worked but the translation threw [errorName]. */
data class HoldTranslationFailed(val errorName: String) : HoldResult()
