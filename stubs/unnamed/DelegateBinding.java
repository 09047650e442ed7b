// Stands in for the object the merged ViewCoordinator keeps as delegate for kind 3: it is bound to its coordinator.
package unnamed;

public final class DelegateBinding {
    public final ViewCoordinator owner;

    public DelegateBinding(ViewCoordinator owner) {
        this.owner = owner;
    }
}
