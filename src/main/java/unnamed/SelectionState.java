package unnamed;

import java.util.Set;

public final class SelectionState {
    public final Set removedIndices;
    public final boolean showRemove;

    public SelectionState(Set removedIndices, boolean showRemove) {
        this.removedIndices = removedIndices;
        this.showRemove = showRemove;
    }
}
