package unnamed;

/** An action that does nothing: the delete action of a row that can't be removed. */
public final class EmptyAction implements Callback {
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
