package unnamed;

public final class ScreenState {
    public int heightPx;
    public int leftPx;
    public ComponentOwner owner;
    public LifecycleState previousState;
    public LifecycleState currentState;
    public boolean marked;
    public int index;
    public int topPx;
    public int widthPx;

    /**
     * marker is ignored; this overload differs only by setting marked true.
     */
    public ScreenState(int index, ComponentOwner owner, int marker) {
        this.index = index;
        this.owner = owner;
        this.marked = true;
        this.previousState = LifecycleState.RESUMED;
        this.currentState = LifecycleState.RESUMED;
    }

    public ScreenState(int index, ComponentOwner owner) {
        this.index = index;
        this.owner = owner;
        this.marked = false;
        this.previousState = LifecycleState.RESUMED;
        this.currentState = LifecycleState.RESUMED;
    }

    /**
     * All fields stay zero or null, including both lifecycle states.
     */
    public ScreenState() {
    }
}
