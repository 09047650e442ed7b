package unnamed;

/** Keeps a model download going while it runs; stopped when the download ends or is cancelled. */
public interface DownloadController {
    void stop();
}
