package unnamed;

public final class DownloadExtracting extends Event implements DownloadProgress {
    public static final DownloadExtracting INSTANCE = new DownloadExtracting();

    private DownloadExtracting() {
    }
}
