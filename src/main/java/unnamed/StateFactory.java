package unnamed;

/**
 * Merged sources of a word panel's sentence context, by kind. Kind 1 is the source of a fresh
 * lookup: a word looked up on its own has no sentence, so it gives none.
 */
public final class StateFactory implements Supplier {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
