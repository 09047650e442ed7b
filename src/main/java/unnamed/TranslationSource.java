package unnamed;

/** The service a pending translation came from: its id, its shown name and the error it ended with, if any. */
public final class TranslationSource {
    public final String language;
    public final String text;
    public final ErrorInfo2 error;

    public TranslationSource(String language, String text, ErrorInfo2 error) {
        this.language = language;
        this.text = text;
        this.error = error;
    }
}
