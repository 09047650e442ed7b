// Stand-in for androidx.fragment's SpecialEffectsController.Operation (package-private there) under the package and name the code imports.
package app.transition;

import java.util.HashSet;

public class SpecialEffectsOperation {
    public final HashSet<Object> runningEffects = new HashSet<>();

    /** Drops a finished effect from the ones still running. */
    public void completeEffect(Object effect) {
        this.runningEffects.remove(effect);
    }
}
