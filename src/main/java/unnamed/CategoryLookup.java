package unnamed;

/**
 * Finds a language by its tag, read under this name at some call sites.
 */
public abstract class CategoryLookup {
    public static Category2 fromTag(String tag) {
        return LanguageCompanion.findLanguageByTag(tag);
    }
}
