package unnamed;

public interface CompletionListener {

    /**
     * Receives the result when the task completes.
     */
    void onComplete(TaskResult result);

}
