package unnamed;

/**
 * Overflow entries of a section header: condition tells whether the menu entry is offered,
 * action runs it, and secondaryCondition gates the second entry.
 */
public final class HeaderMenuActions {
    public final ey0 condition;
    public final ey0 action;
    public ey0 secondaryCondition;

    public HeaderMenuActions(ey0 condition, ey0 action) {
        this.condition = condition;
        this.action = action;
    }
}
