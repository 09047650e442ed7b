package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Timeout helpers: OkHttp's check of a client timeout, and a block run under a time limit. */
object Timeouts {
    /** The timeout in milliseconds, as the HTTP client builders store it. */
    @JvmStatic
    fun toMillis(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large" }
        require(millis != 0L || duration <= 0L) { "timeout too small" }
        return millis.toInt()
    }

    /** Runs [block], giving null when it does not finish within [timeMillis]. */
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeMillis, block)
}

typealias TimeoutUtil = Timeouts
