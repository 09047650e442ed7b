package unnamed

/** A clip the user picked: its source id, key, attribution and where the clip lies. */
data class ExplicitSource(
    @JvmField val sourceId: String,
    @JvmField val key: String,
    @JvmField val attribution: Attribution? = null,
    @JvmField val locator: String? = null,
) : Translation
