package unnamed;

/**
 * What the ask section shows for a question: its title, the answer or failure text, and the footer
 * naming the service.
 */
public final class AskAnswerModel {
    public final String title;
    public final String body;
    public final String footer;
    public final boolean muted;
    public final boolean retryVisible;

    public AskAnswerModel(String title, String body, String footer, boolean muted, boolean retryVisible) {
        this.title = title;
        this.body = body;
        this.footer = footer;
        this.muted = muted;
        this.retryVisible = retryVisible;
    }
}
