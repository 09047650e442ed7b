package unnamed;

/**
 * The language profiles under the name some callers use; LanguageProfiles holds them.
 */
public final class LanguageConfigs {
    public static ScriptInfo getProfile(Category2 language) {
        return LanguageProfiles.getProfile(language);
    }
}
