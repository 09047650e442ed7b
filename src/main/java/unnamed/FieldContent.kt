package unnamed

/** Every content a card field can be mapped to, in the order of [ContentSource] (NONE left out). */
data class FieldContent(
    val expression: String,
    val expressionFurigana: String,
    val expressionReading: String,
    val word: String,
    val wordFurigana: String,
    val definition: String,
    val translation: String,
    val wordTranslation: String,
    val picture: String,
    val sentenceAudio: String,
    val wordAudio: String,
    val pitchAccent: String,
    val partOfSpeech: String,
    val frequency: String,
    val notes: String,
    val kanji: String,
    val conjugation: String,
    val jlptLevel: String,
    val exampleSentence: String,
    val sourceTitle: String,
    val captureDate: String,
    val tags: String,
    val dictionaryName: String,
    val clozeSentence: String,
)
