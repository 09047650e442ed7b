/*
 * Immutable action that wraps one input binding. Two actions are equal only when they hold the
 * very same binding object. The hash comes from the binding's own hashCode, so equal actions
 * always hash alike.
 */
package unnamed;

public final class ActivateNow extends AssignmentAction {
    public final InputBinding assignment;

    public ActivateNow(InputBinding inputBinding) {
        super();
        // Calling getClass() on the argument throws a NullPointerException for a null binding
        // before anything is stored.
        inputBinding.getClass();
        this.assignment = inputBinding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActivateNow) && this.assignment == ((ActivateNow) obj).assignment;
    }

    @Override
    public final int hashCode() {
        return this.assignment.hashCode();
    }

    @Override
    public final String toString() {
        return "ActivateNow(assignment=" + this.assignment + ")";
    }
}
