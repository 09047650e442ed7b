/*
 * Closes a ClosableEntry on the main-handler dispatcher. Kind 0 only posts a kind-1 copy there.
 * Any other kind closes the entry, unless the entry is already flagged closed.
 */
package unnamed;

public final class RunnableTask2 implements Runnable {
    public final ClosableEntry entry;
    public final int kind;

    public RunnableTask2(ClosableEntry closableEntry, int i) {
        this.kind = i;
        this.entry = closableEntry;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SingletonAccessors.getMainHandlerDispatcher().execute(new RunnableTask2(this.entry, 1));
                return;
            default:
                // close is called only while the closed flag is false. An entry already flagged
                // closed is left alone.
                if (!this.entry.closed) {
                    this.entry.close();
                    return;
                }
                return;
        }
    }
}
