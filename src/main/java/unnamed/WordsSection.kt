package unnamed

/** The words WordsSectionController.show puts in the section, with their definition language and sentence. */
class WordsSection(
    @JvmField val words: List<*>,
    @JvmField val definitionLang: String,
    @JvmField val sentence: SentenceInfo?,
)
