/*
 * Callback that opens a dictionary lookup screen when the session is available and shows the
 * unavailable state otherwise.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;

public final class DictionaryLookupAction implements Callback {
    public final AnkiApiContext session;
    public final FlowController viewModel;
    public final String term;
    public final String reading;
    public final DictionaryEntry entry;
    public final String context;
    public final DictionaryOutcome sentence;

    public DictionaryLookupAction(AnkiApiContext session, FlowController viewModel, String term, String reading, DictionaryEntry entry, String context, DictionaryOutcome sentence) {
        this.session = session;
        this.viewModel = viewModel;
        this.term = term;
        this.reading = reading;
        this.entry = entry;
        this.context = context;
        this.sentence = sentence;
    }

    @Override
    public final Object invoke() {
        // The request is built only in the available branch, from the term, reading, entry,
        // context and sentence captured at construction; either way the callback returns
        // Unit.INSTANCE.
        if(this.session.isAvailable()) {
            this.viewModel.screen.show(this.viewModel.buildRequest(this.term, this.reading, this.entry, this.context, this.sentence));
            return Unit.INSTANCE;
        }
        this.viewModel.screen.showUnavailable();
        return Unit.INSTANCE;
    }
}
