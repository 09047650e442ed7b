package unnamed;

/**
 * Progress of an on-device model download as its dialog shows it: bytes so far (DownloadBytes),
 * preparing, or extracting; each is the Event the downloader hands to its dialog.
 */
public interface DownloadProgress {
}
