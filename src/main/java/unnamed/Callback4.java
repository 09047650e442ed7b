package unnamed;

/**
 * The read-aloud action's source of text: the panel's original text in the current language, or
 * null while it is blank.
 */
public final class Callback4 {
    public final TranslationPanel panel;
    public final int kind;

    public Callback4(TranslationPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    public final TranslationRequest latest() {
        CharSequence text = this.panel.originalText.getText();
        if (text == null || TextChecks.isBlank(text)) {
            return null;
        }
        return new TranslationRequest(this.panel.settings.getCurrentLanguage(), text.toString());
    }
}
