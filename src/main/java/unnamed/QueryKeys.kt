package unnamed

/** The app's Json instance, as the kanji loader names it. */
typealias JsonFormats = JsonHolder

/** The keys, each once, in first-seen order. */
internal fun <T> Iterable<T>.toKeySet(): LinkedHashSet<T> = toCollection(LinkedHashSet())

internal fun <T> Set<T>.toKeyList(): List<T> = toList()

/** A Yomitan reading list ("ショウ セイ"): the readings separated by white space, blanks dropped. */
internal fun parseReadingList(value: String?): List<String> =
    value?.split(' ', '\u3000', '\t')?.filter { it.isNotBlank() } ?: emptyList()

/** A token of a text (surface, lookup form, reading), as the Japanese repository's word display names it. */
typealias TokenInfo = TokenSpan

/** The language-pack checks, as the offline dictionary names them. */
typealias DatabaseUtil = LangPacks
