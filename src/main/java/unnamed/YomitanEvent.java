package unnamed;

/** A progress step of a Yomitan dictionary job, shown with its title and message. */
public final class YomitanEvent extends ProgressLabels {
    public YomitanEvent(String title, String message) {
        super(title, message);
    }
}
