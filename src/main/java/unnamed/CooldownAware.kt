package unnamed

/** A backend that pauses itself after errors and says why. */
interface CooldownAware {
    fun cooldownMessage(): String?

    fun isCoolingDown(): Boolean
}
