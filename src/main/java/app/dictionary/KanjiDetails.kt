package app.dictionary

/** The kanji details the app.dictionary lookups build: the Java app.dictionary2.KanjiDetail. */
typealias KanjiDetail = app.dictionary2.KanjiDetail

/** [KanjiDetail] by the named arguments kanjiLookup builds it with ([char] is its literal). */
fun KanjiDetail(
    char: Char,
    meanings: List<String>,
    onReadings: List<String>,
    kunReadings: List<String>,
    jlpt: Int,
    grade: Int,
    strokeCount: Int,
): KanjiDetail =
    app.dictionary2.KanjiDetail(char, ArrayList(meanings), ArrayList(onReadings), ArrayList(kunReadings), jlpt, grade, strokeCount)

/** kanjiLookup under the name the character batch lookup calls it. */
suspend fun lookupKanji(dictionary: DictionaryRepository, char: Char): KanjiDetail? = kanjiLookup(dictionary, char)
