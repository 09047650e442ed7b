package unnamed;

public final class DownloadPreparing implements DownloadProgress {
    public static final DownloadPreparing INSTANCE = new DownloadPreparing();

    private DownloadPreparing() {
    }
}
