package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Joins a capture pill's words section and its auto-translate presenter: the panel's text source,
 * what runs when the words section opens and closes, the suspend block that loads it and what runs
 * when the joined state changes. The pill collects it in its scope (CollectJob case 5).
 */
public final class WordsPanelBridge {
    public final WordsSectionController words;
    public final OverlayPresenter presenter;
    public final Callback4 textSource;
    public final ControllerAction onOpened;
    public final ControllerAction onClosed;
    public final Function2 loader;
    public final ControllerAction onChanged;

    public WordsPanelBridge(WordsSectionController words, OverlayPresenter presenter, Callback4 textSource, ControllerAction onOpened,
            ControllerAction onClosed, Function2 loader, ControllerAction onChanged) {
        this.words = words;
        this.presenter = presenter;
        this.textSource = textSource;
        this.onOpened = onOpened;
        this.onClosed = onClosed;
        this.loader = loader;
        this.onChanged = onChanged;
    }
}
