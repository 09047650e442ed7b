package unnamed;

/** Told of the progress of a download step: the step's name and its progress. */
public interface StatusCallback {
    void invoke(String step, DownloadProgress progress);
}
