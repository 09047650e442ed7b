package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The system back callback (API 33 and later) of an overlay host. Kind 1 is OverlayHost2's: back
 * closes an open highlight first, else runs the host's back handler unless keepOpen is set, as the
 * back key does.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        OverlayHost2 host = (OverlayHost2) this.target;
        DefinitionBoxesController highlight = host.layer.highlightController;
        if (highlight != null && !highlight.closed && highlight.cardIndex != null) {
            highlight.closeCard();
        } else if (!host.keepOpen) {
            host.backHandler.run();
        }
    }
}
