package unnamed

/**
 * What the words-section reload job of [BackgroundTask] is given: a step to run first, the check
 * that allows the reload, the generation it was started for and the words section.
 */
class ActionHolder(
    @JvmField val action: Action,
    @JvmField val supplier: Supplier<*>,
    @JvmField val tag: Int,
    @JvmField val section: Any?,
) {
    /** The step run before the reload check. */
    fun interface Action {
        fun perform()
    }
}
