package unnamed

/** The text without its whitespace and punctuation, as the Anki card mode compares word and sentence. */
fun String.removeDelimiters(): String = replace(WORD_SPLIT_PATTERN, "")
