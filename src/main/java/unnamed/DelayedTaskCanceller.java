package unnamed;

public final class DelayedTaskCanceller implements ChildHandle {

    public final CoroutineContextElement view;
    public final TimeoutCoroutine task;

    public DelayedTaskCanceller(CoroutineContextElement view, TimeoutCoroutine task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // Removes pending posts of the task from the handler. A run already in progress is not
        // affected.
        this.view.handler.removeCallbacks(this.task);
    }

}
