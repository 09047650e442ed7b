package unnamed;

public final class DownloadPreparing extends Event implements DownloadProgress {
    public static final DownloadPreparing INSTANCE = new DownloadPreparing();

    private DownloadPreparing() {
    }
}
