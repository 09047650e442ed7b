package unnamed;

/** Download progress as the installers report it; ByteRange is the sized form. */
public interface DownloadSizes {
}
