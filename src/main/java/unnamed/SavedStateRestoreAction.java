/*
 * Deferred step that attaches an owner's handle and its view model, then restores state.
 * performAttach runs before performRestore. Restore receives the registryState bundle from the
 * saved state, or null when there is no saved state.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRestoreAction extends DeferredAction2 {

    public final ComponentOwner owner;

    public SavedStateRestoreAction(ComponentOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.handle.performAttach();

        AnimProperty.attachViewModel(this.owner);

        Bundle savedState = this.owner.savedState;
        Bundle registryState = savedState != null ? savedState.getBundle("registryState") : null;
        this.owner.handle.performRestore(registryState);
    }
}
