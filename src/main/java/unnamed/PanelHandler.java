package unnamed;

/**
 * Merged callbacks of a frozen review panel: 0 the pill's dismiss, 1 its retry, 2 its close, 3 the
 * region tooltip's third action. Nothing in the panel shows what they do, so they do nothing.
 */
public final class PanelHandler implements Callback, ClickAction2 {
    public final FrozenReviewPanel panel;
    public final int kind;

    public PanelHandler(FrozenReviewPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    /** As the pill's close listener it receives the dismiss reason, which it does not need. */
    @Override
    public final Object transform(Object reason) {
        return invoke();
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
