package unnamed

/** Rate-limit and daily-quota state of a backend. */
interface RateLimitAware {
    fun markLimitedUntil(untilMillis: Long)

    fun limitedUntil(): Long?

    /** [limitedUntil], as the settings summary reads a paused service. */
    fun snoozedUntil(): Long? = limitedUntil()

    fun limitState(): QuotaState?

    fun clearLimit()

    fun limitMessage(): String?

    fun isLimited(): Boolean
}
