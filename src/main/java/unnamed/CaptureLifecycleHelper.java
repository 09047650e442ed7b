package unnamed;

/**
 * As a HomeAction (INSTANCE): the ready home screen keeps the tab it shows and reveals the bottom
 * bar.
 */
public final class CaptureLifecycleHelper implements HomeAction {
    public static final CaptureLifecycleHelper INSTANCE = new CaptureLifecycleHelper();

    /**
     * The language with this tag (also accepts a code), as LanguageCompanion finds it.
     */
    public static Category2 findLanguageByTag(String tag) {
        return LanguageCompanion.findLanguageByTag(tag);
    }

    public static Category2 parseLanguage(String code) {
        return LanguageCompanion.fromCode(code);
    }

    public final String toString() {
        return "KeepTab";
    }
}
