package unnamed

/** The last value a [StatefulCollector] passed on; [NONE] before the first. */
class CollectorState {
    @JvmField
    var last: Any? = NONE

    companion object {
        @JvmField
        val NONE = Any()
    }
}
