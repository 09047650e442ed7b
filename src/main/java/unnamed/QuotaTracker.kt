package unnamed

/** A backend's rate-limit and quota cooldown, read under the names the Gemini backend uses. */
typealias QuotaTracker = CooldownState

typealias QuotaState = CooldownCause

typealias LimitKind = CooldownTrigger

fun CooldownState.limitUntil(untilMillis: Long, description: String, cause: CooldownCause) =
    setCooldownUntil(untilMillis, description, cause)

fun CooldownState.recordLimit(trigger: CooldownTrigger, description: String, cause: CooldownCause) =
    escalate(trigger, description, cause)

fun CooldownState.markLimitedUntil(untilMillis: Long) = seekTo(untilMillis)

fun CooldownState.limitedUntil(): Long? = duration

fun CooldownState.limitState(): CooldownCause? = state

fun CooldownState.clearLimit() = release()

fun CooldownState.limitMessage(): String? = title

fun CooldownState.isLimited(): Boolean = isActive()
