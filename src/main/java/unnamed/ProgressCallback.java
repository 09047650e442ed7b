package unnamed;

/** Receives download progress: the part's index, its fragment, the bytes done and the total length. */
public interface ProgressCallback {
    Object onProgress(Object index, Object fragment, Object offset, Object length);
}
