package unnamed

/** One word to look up: the text as it stands, its dictionary form, and the tokenizer's reading and features. */
data class LookupRequest(
    val surface: String,
    val lookupForm: String,
    val reading: String? = null,
    val features: List<String> = emptyList(),
) {
    /** [features], as the lookup coordinator names them. */
    val inflections: List<String> get() = features
}
