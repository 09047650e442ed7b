package unnamed;

/** Title and message of a progress dialog. */
public class ProgressLabels {
    public final String title;
    public final String message;

    public ProgressLabels(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
