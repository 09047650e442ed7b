/*
 * Collector that updates a WordsSectionController's word list on each emission; kind 0 refreshes
 * the presenter, and any other kind chooses between reapplying the words and reloading.
 */
package unnamed;

import kotlin.coroutines.Continuation;import kotlin.Unit;

public final class SyncStep implements ValueCollector {
    public final int kind;
    public final WordsSectionController owner;

    public SyncStep(final WordsSectionController owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Emissions must be Numbers; each branch casts the value first, so anything else throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((Number) value).intValue();
                this.owner.wordsPresenter.refresh();
                return Unit.INSTANCE;
            default:
                ((Number) value).longValue();
                final WordsSectionController owner = this.owner;
                final ResultsAdapter wordsPresenter = owner.wordsPresenter;
                // Nothing to update while the list is empty.
                if (!wordsPresenter.items.isEmpty()) {
                    // With no filter active and hidden words for the current language already in
                    // HiddenWordsStore's cache, the current words, query and pending filter are
                    // applied again; an active filter or an uncached language reloads instead.
                    if (!owner.isFilterActive) {
                        final HiddenWordsStore store = HiddenWordsStore.INSTANCE;
                        final Category2 language = owner.preferences.getLanguage();
                        if (HiddenWordsStore.cache.containsKey(language.code)) {
                            owner.setWords(owner.words, owner.query, owner.pendingFilter);
                        } else {
                            wordsPresenter.reload();
                        }
                    } else {
                        wordsPresenter.reload();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
