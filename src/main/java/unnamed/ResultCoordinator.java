package unnamed;

/**
 * Joins the results panel's words section and section renderer: each state of the lookup section
 * (idle, loading, settled) goes to the words section.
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
    }
}
