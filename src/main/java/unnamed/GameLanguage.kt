package unnamed

/** The language of the text on screen, looked up by its tag (CategoryLookup). */
object GameLanguage {
    /** Null when no language has [tag]. */
    fun fromTag(tag: String): Category2? = CategoryLookup.fromTag(tag)
}

/** The name shown for the language (Category2.displayName). */
fun Category2.displayName(): String = Category2.displayName(this)
