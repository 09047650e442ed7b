package unnamed;

public abstract class ValueFallbacks {

    // Uses the Japanese text for JA when it is present and not blank, else the default text.
    public static final String chooseValue(Category2 category, String defaultText, String jaText) {
        // Any other category, or a null or blank jaText, falls back to defaultText, which may
        // itself be null.
        if (category == Category2.JA && jaText != null && !TextChecks.isBlank(jaText)) {
            return jaText;
        }
        return defaultText;
    }
}
