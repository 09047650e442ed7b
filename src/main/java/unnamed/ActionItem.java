package unnamed;

/** A row of a consent sheet: the action it dispatches when chosen. */
public final class ActionItem {
    public final Object action;

    public ActionItem(Object action) {
        this.action = action;
    }
}
