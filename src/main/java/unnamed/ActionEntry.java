package unnamed;

/** A button row among the items of an overlay alert; the other items are StringWrapper labels. */
public final class ActionEntry {
    public final ButtonConfig config;

    public ActionEntry(ButtonConfig config) {
        config.getClass();
        this.config = config;
    }
}
