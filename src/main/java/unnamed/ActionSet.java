package unnamed;

/** The four actions of a detached window's bar, in bar order. */
public final class ActionSet {
    public final ActionButton first;
    public final ActionButton second;
    public final ActionButton third;
    public final ActionButton fourth;

    public ActionSet(ActionButton first, ActionButton second, ActionButton third, ActionButton fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
