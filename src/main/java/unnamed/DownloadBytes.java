package unnamed;

public final class DownloadBytes extends Event implements DownloadProgress {
    public final long downloaded;
    public final long total;

    public DownloadBytes(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
