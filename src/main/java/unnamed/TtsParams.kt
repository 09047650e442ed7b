package unnamed

/** The card values that [OnlineTtsLoader.loadChoice] hands to addToAnkiWithDefaults with a resolved word. */
class TtsParams(
    @JvmField val reading: String?,
    @JvmField val surface: String,
    @JvmField val note: String,
    @JvmField val count: Int,
    @JvmField val tags: List<List<String>>,
    @JvmField val extraTags: List<List<String>>,
    @JvmField val handler: ActionHandler?,
)
