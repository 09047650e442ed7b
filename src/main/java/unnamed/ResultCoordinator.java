package unnamed;

import java.util.List;

/**
 * Joins the results panel's words section and section renderer: each state of the lookup section
 * (idle, loading, settled) goes to the words section, and once a looked-up text's words settle the
 * card's text gets its tap spans from the loader (CollectJob case 8), which a tap on it picks from.
 */
public final class ResultCoordinator {
    public final WordsSectionController words;
    public final OverlayPresenter sections;
    public final ResultSupplier cardCount;
    public final ResultSupplier status;
    public final ResultSupplier result;
    public final ResultsDispatcher dispatcher;
    public final ValueProvider5 provider;

    public ResultCoordinator(WordsSectionController words, OverlayPresenter sections, ResultSupplier cardCount, ResultSupplier status, ResultSupplier result, ResultsDispatcher dispatcher, ValueProvider5 provider) {
        this.words = words;
        this.sections = sections;
        this.cardCount = cardCount;
        this.status = status;
        this.result = result;
        this.dispatcher = dispatcher;
        this.provider = provider;
    }

    public final void update(SettledBase state) {
        this.words.applyState(state);
        // The looked-up texts are cleared when a navigation fails; the settled words may still be shown.
        List lookups = this.dispatcher.owner.coordinator.lookups;
        if (state instanceof SettledState && !lookups.isEmpty()) {
            CoroutineBuilders.launch(this.sections.scope, null, null, new CollectJob(this, null, null, 8), 3);
        }
    }
}
