/*
 * Callback interface whose single method receives a QueueResult.
 */
package unnamed;

public interface QueueCallback {
    void onResult(QueueResult queueResult);
}
