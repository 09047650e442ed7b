package unnamed;

/**
 * Builds the language setup page for an overlay panel: the source language list when fromSide is
 * set, else the target one. kind tells the call sites apart; both build the same page.
 */
public final class SetupResult implements Transformer {
    public final int kind;
    public final boolean fromSide;

    public SetupResult(int kind, boolean fromSide) {
        this.kind = kind;
        this.fromSide = fromSide;
    }

    @Override
    public final Object transform(Object host) {
        return new ClickableViewProvider(this.fromSide);
    }
}
