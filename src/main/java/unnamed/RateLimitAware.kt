package unnamed

/** Rate-limit and daily-quota state of a backend. */
interface RateLimitAware {
    fun markLimitedUntil(untilMillis: Long)

    fun limitedUntil(): Long?

    fun limitState(): QuotaState?

    fun clearLimit()

    fun limitMessage(): String?

    fun isLimited(): Boolean
}
