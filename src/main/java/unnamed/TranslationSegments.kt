package unnamed

/**
 * The translation of each group after a new translation: a group keeps its earlier translation
 * when the new one is blank or missing.
 */
fun mergeSegments(previous: List<Any?>?, words: List<Any?>): List<Any?> =
    words.mapIndexed { i, word ->
        if (word is String && word.isNotBlank()) word else previous?.getOrNull(i) ?: word
    }
