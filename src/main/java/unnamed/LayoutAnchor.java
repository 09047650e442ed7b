/*
 * One side of a layout widget, which can be connected to another anchor with a margin and a
 * fallback margin. connect and reset keep a two-way link: the anchor stores its target, and the
 * target keeps a lazily created set of the anchors that point at it. resolveDependents and
 * isAnyDependentResolved walk that set. A resolved position is stored by setFinalValue and read by
 * getFinalValue. The solver variable is created on first use and reused after that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class LayoutAnchor {
    public LayoutAnchor target;
    public final LayoutWidget owner;
    public AnchorVariable solverVariable;
    /**
     * Anchors whose target is this one. It stays null until the first connect to this anchor, and
     * reset sets a target's set back to null once it empties.
     */
    public HashSet dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin was given, so getMargin falls back to margin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final int type;
    public int resolvedOffset;
    public boolean hasFinalValue;

    public LayoutAnchor(LayoutWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(LayoutAnchor layoutAnchor, int margin, int goneMargin) {
        // Connecting to null works like reset: the link, both margins and the final value are all
        // cleared.
        if (layoutAnchor == null) {
            this.reset();
            return;
        }
        this.target = layoutAnchor;
        // The target's set is created here on first use, so the add below always has a set to add
        // to.
        if (layoutAnchor.dependents == null) {
            layoutAnchor.dependents = new HashSet<>();
        }
        HashSet targetDependents = this.target.dependents;
        if (targetDependents != null) {
            targetDependents.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
    }

    /**
     * Each dependent's owner is passed to DependencyResolver with the same index, list and solver.
     * HashSet iteration order is not defined, so the order in which owners are resolved is not
     * fixed.
     */
    public final void resolveDependents(int index, LinearSolver linearSolver, ArrayList list) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            for (LayoutAnchor dependent : (HashSet<LayoutAnchor>) hashSet) {
                DependencyResolver.resolve(dependent.owner, index, list, linearSolver);
            }
        }
    }

    public final int getFinalValue() {
        int value;
        // Until setFinalValue runs, or after reset, this reads as 0.
        if (!this.hasFinalValue) {
            value = 0;
        } else {
            value = this.resolvedOffset;
        }
        return value;
    }

    // A hidden owner has no margin; the gone margin applies when the target's owner is hidden.
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        // Example with margin 8 and goneMargin 16: a visible owner with a visible target owner
        // gives 8, and a hidden target owner gives 16. A hidden owner gives 0 whatever the
        // target's state.
        if (this.goneMargin == Integer.MIN_VALUE || this.target == null || this.target.owner.visibility != 8) {
            return this.margin;
        }
        return this.goneMargin;
    }

    public final boolean isAnyDependentResolved() {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            // For each dependent, the ordinal of its type picks the owner's left, right, top or
            // bottom anchor. The loop returns true at the first such anchor that has a target. An
            // unknown type throws an AssertionError carrying the type's name.
            for (LayoutAnchor dependent : (HashSet<LayoutAnchor>) hashSet) {
                LayoutWidget layoutWidget = dependent.owner;
                int dependentType = dependent.type;
                LayoutAnchor layoutAnchor;
                switch (IntEnums.ordinal(dependentType)) {
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        layoutAnchor = null;
                        break;
                    case 1:
                        layoutAnchor = layoutWidget.leftAnchor;
                        break;
                    case 2:
                        layoutAnchor = layoutWidget.rightAnchor;
                        break;
                    case 3:
                        layoutAnchor = layoutWidget.topAnchor;
                        break;
                    case 4:
                        layoutAnchor = layoutWidget.bottomAnchor;
                        break;
                    default:
                        throw new AssertionError(SharedHelpers.anchorTypeName(dependentType));
                }
                if (layoutAnchor.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        boolean connected = this.target != null;
        return connected;
    }

    public final void reset() {
        // Removing this anchor from the target's set first means the target no longer lists it
        // after reset. An emptied set is dropped, so a later connect creates a new one.
        LayoutAnchor layoutAnchor = this.target;
        if (layoutAnchor != null) {
            HashSet targetDependents = layoutAnchor.dependents;
            if (targetDependents != null) {
                targetDependents.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasFinalValue = false;
        this.resolvedOffset = 0;
    }

    /**
     * The variable is built once with AnchorVariable(1) and after that only reset, so the same
     * object stays attached to this anchor across solves.
     */
    public final void resetSolverVariable() {
        AnchorVariable anchorVariable = this.solverVariable;
        if (anchorVariable == null) {
            this.solverVariable = new AnchorVariable(1);
        } else {
            anchorVariable.reset();
        }
    }

    public final void setFinalValue(int resolvedOffset) {
        this.resolvedOffset = resolvedOffset;
        this.hasFinalValue = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + SharedHelpers.anchorTypeName(this.type);
    }
}
