// Stand-in for androidx.fragment's DefaultSpecialEffectsController.TransitionInfo (package-private there) under the package and name the code imports.
package app.transition;

public class TransitionInfo {
    public final SpecialEffectsOperation operation;

    public TransitionInfo(SpecialEffectsOperation operation) {
        this.operation = operation;
    }

    /** Marks the operation's transition effect as complete. */
    public void finish() {
        this.operation.completeEffect(this);
    }
}
