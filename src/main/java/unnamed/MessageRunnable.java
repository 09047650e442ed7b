package unnamed;

/**
 * Runnables posted with a message. Kind 7 is the projection stream's 5-second statistics line
 * (MediaProjectionController's stats loop); nothing shows where it goes.
 */
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final String message;

    public MessageRunnable(int kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                return;
        }
    }
}
