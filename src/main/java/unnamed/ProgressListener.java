/*
 * Callback for integer progress updates and a completion notice.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int progress);

    void onFinished();
}
