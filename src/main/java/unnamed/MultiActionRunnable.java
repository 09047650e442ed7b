package unnamed;

/**
 * A main-thread action posted by the download screens; it is the {@link ActionDispatcher} action of
 * the same kind (2 shows a progress dialog over the activity it runs for).
 */
public final class MultiActionRunnable implements Transformer {
    public final int kind;
    public final Object payload;

    public MultiActionRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object transform(Object obj) {
        return new ActionDispatcher(this.kind, this.payload).transform(obj);
    }
}
