package unnamed;

import java.util.ArrayList;

public final class PendingWork {

    public final dl1 owner;
    public final ArrayList items;

    public PendingWork(dl1 owner) {
        this.owner = owner;
        // Starts with an empty list; the owner is stored as given.
        this.items = new ArrayList<>();
    }
}
