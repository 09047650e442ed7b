package unnamed;

public final class DownloadExtracting implements DownloadProgress {
    public static final DownloadExtracting INSTANCE = new DownloadExtracting();

    private DownloadExtracting() {
    }
}
