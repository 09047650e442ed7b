package unnamed;

/** DialogHost as the overlay popups read it. */
public final class DialogOwner {
    public final DialogHost host;

    public DialogOwner(DialogHost host) {
        this.host = host;
    }
}
