package unnamed

/**
 * What the attach state keeps for one use case: its session config, its use-case config, the
 * stream spec and the capture types. attached and active start false.
 */
class WindowInsetsCompatState(
    @JvmField val sessionConfig: Event?,
    @JvmField val useCaseConfig: Any?,
    @JvmField val streamSpec: Any?,
    @JvmField val captureTypes: List<Int>?,
) {
    @JvmField var attached: Boolean = false
    @JvmField var active: Boolean = false
}
