/*
 * Mutable record for one indexed screen entry: its owner, two lifecycle states, a mark flag and
 * pixel bounds.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class ScreenState {
    public int heightPx;
    public int leftPx;
    public ComponentOwner owner;
    public Lifecycle.State previousState;
    public Lifecycle.State currentState;
    public boolean marked;
    public int index;
    public int topPx;
    public int widthPx;

    /**
     * Sets marked to true; the two-argument form sets it false, and both start each lifecycle
     * state at RESUMED while the position fields stay zero.
     */
    public ScreenState(int index, ComponentOwner owner, int marker) {
        this.index = index;
        this.owner = owner;
        this.marked = true;
        this.previousState = Lifecycle.State.RESUMED;
        this.currentState = Lifecycle.State.RESUMED;
    }

    public ScreenState(int index, ComponentOwner owner) {
        this.index = index;
        this.owner = owner;
        this.marked = false;
        this.previousState = Lifecycle.State.RESUMED;
        this.currentState = Lifecycle.State.RESUMED;
    }

    public ScreenState() {
    }
}
