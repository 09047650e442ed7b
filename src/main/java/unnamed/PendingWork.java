package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class PendingWork {

    public final Lifecycle owner;
    public final ArrayList items;

    public PendingWork(Lifecycle owner) {
        this.owner = owner;
        // Starts with an empty list; the owner is stored as given.
        this.items = new ArrayList<>();
    }

    /** Runs the queued work items in order and empties the queue. */
    public final void flush() {
        ArrayList work = new ArrayList(this.items);
        this.items.clear();
        for (Object item : work) {
            ((Runnable) item).run();
        }
    }
}
