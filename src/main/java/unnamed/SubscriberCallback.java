package unnamed;

/** A subscriber's callback holder: the task that runs when the subscription fires. */
public final class SubscriberCallback {
    public final Runnable callback;

    public SubscriberCallback(Runnable callback) {
        this.callback = callback;
    }
}
