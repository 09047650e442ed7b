package unnamed;

/** An utterance handed to the speech engine: owner gets its outcome, callback runs when it starts. */
public final class PendingUtterance {
    public final CompletableSignal owner;
    public final Callback callback;

    public PendingUtterance(CompletableSignal owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
