package unnamed;

public final class SharedStateHolder {

    public static final SharedState DEFAULT_STATE;

    static {
        SharedState defaultState = new SharedState(true, null, null);
        DEFAULT_STATE = defaultState;
    }

    public static final SharedStateHolder INSTANCE;

    static {
        SharedStateHolder sharedStateHolder = new SharedStateHolder();
        INSTANCE = sharedStateHolder;
    }

    public final StateCell stateHolder;

    public SharedStateHolder() {
        StateCell stateFlow = new StateCell(DEFAULT_STATE);
        this.stateHolder = stateFlow;
    }
}
