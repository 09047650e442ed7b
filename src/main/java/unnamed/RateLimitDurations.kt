package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

private val RATE_LIMIT_PART = Regex("(\\d+(?:\\.\\d+)?)(ms|h|m|s)")

/**
 * Reads an x-ratelimit-reset-* header value such as "20ms", "1s" or "6m0s". Null when the value is
 * missing or is not made of such parts.
 */
fun parseRateLimitDuration(value: String?): Duration? {
    val text = value?.trim()
    if (text.isNullOrEmpty() || !RATE_LIMIT_PART.replace(text, "").isEmpty()) return null
    var total = Duration.ZERO
    for (m in RATE_LIMIT_PART.findAll(text)) {
        val n = m.groupValues[1].toDouble()
        total += when (m.groupValues[2]) {
            "ms" -> n.milliseconds
            "h" -> n.hours
            "m" -> n.minutes
            else -> n.seconds
        }
    }
    return total
}
