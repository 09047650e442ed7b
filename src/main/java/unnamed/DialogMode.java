package unnamed;

/** What the card detail dialog shows. */
public enum DialogMode {
    Detail
}
