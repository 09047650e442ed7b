package unnamed;

/** A removed item, carrying the original item. */
public final class RemovedItem {
    public final ListItem item;
    public RemovedItem(ListItem item) {
        this.item = item;
    }

    /**
     * Prints as Removed[...] around the item's own toString.
     */
    @Override public String toString() {
        return "Removed[" + this.item + "]";
    }
}
