package unnamed;

/**
 * Progress of an on-device model download as its dialog shows it: bytes so far (DownloadBytes),
 * preparing, or extracting.
 */
public interface DownloadProgress {
}
