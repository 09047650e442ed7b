package unnamed;

/** Download progress: bytes done so far out of the total; a total of 0 or less is unknown. */
public final class ByteRange implements DownloadSizes {
    public final long downloaded;
    public final long total;
    public final long bytesRead;
    public final long totalBytes;
    public final long bytesDone;
    public final long bytesTotal;

    public ByteRange(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
        this.bytesRead = downloaded;
        this.totalBytes = total;
        this.bytesDone = downloaded;
        this.bytesTotal = total;
    }

    public final String toString() {
        return "ByteRange(downloaded=" + this.downloaded + ", total=" + this.total + ")";
    }
}
