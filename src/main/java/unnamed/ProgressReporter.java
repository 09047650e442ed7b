package unnamed;

/** What a download reports its progress to: a percentage and a message line (DispatchTarget). */
public interface ProgressReporter {
    void setProgress(int percent);

    void setMessage(String text);
}
