package unnamed;

/**
 * Click actions of the floating icon menu's buttons; kind picks the button: 0 edit region,
 * 1 settings, 2 exit. The bodies are ActionRunner's (same owner and kinds): 0 runs onCaptureRegion,
 * 1 expands the quick-settings panel, 2 runs onCloseRequested.
 */
public final class MenuButtonAction implements Callback {
    public final FloatingIconMenu menu;
    public final int kind;

    public MenuButtonAction(FloatingIconMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ActionRunner(this.menu, this.kind).run();
    }
}
