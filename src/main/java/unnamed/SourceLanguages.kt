package unnamed

/** The camera session reads a language's profile under this name. */
object SourceLanguages {
    @JvmStatic
    fun get(language: Category2): ScriptInfo = LanguageProfiles.getProfile(language)

    @JvmStatic
    fun of(language: Category2): ScriptInfo = get(language)
}
