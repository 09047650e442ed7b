package unnamed

/** A word entry with one plain definition: no frequency, pitch, frequencies or senses. */
fun WordEntry3(word: String, reading: String, definition: String, surfaceForm: String): WordEntry3 =
    WordEntry3(word, reading, definition, 0, surfaceForm, 0)
