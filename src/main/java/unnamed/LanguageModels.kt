package unnamed

/** The models a language's data is stored under: [modelName] is its language code. */
class LanguageModels(@JvmField val modelName: String) {
    companion object {
        @JvmStatic fun forLanguage(language: Category2): LanguageModels = LanguageModels(language.code)
    }
}
