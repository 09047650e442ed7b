/*
 * Callback whose behaviour is fixed by the action code given at construction. Codes 0 and 1 switch
 * the owner's `actionHandler` on or off for a View. Code 2 launches an `AnkiSendContinuation` for
 * a Transformer in the owner's scope. Any other code clears the results presenter's rendered
 * sections and submits a word to its cards controller.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

public final class ViewActionHandler implements UnaryCallback {
    public final int action;
    public final SettingsOwner owner;

    public ViewActionHandler(SettingsOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object input) {
        int action = this.action;
        Unit unit = VoidResult.INSTANCE;
        SettingsOwner owner = this.owner;
        switch (action) {
            case 0:
                ((View) input).getClass();
                owner.actionHandler.setActive(true);
                return unit;
            case 1:
                ((View) input).getClass();
                owner.actionHandler.setActive(false);
                return unit;
            case 2:
                Transformer transformer = (Transformer) input;
                // `getClass()` here throws NullPointerException for a null input before anything
                // is launched.
                transformer.getClass();
                // This branch returns whatever `Coroutines.launch` gives back, not Unit like the
                // others.
                return Coroutines.launch(owner.scope, null, null, new AnkiSendContinuation(transformer, null, 1), 3);
            default:
                String word = (String) input;
                word.getClass();
                ResultsController presenter = owner.resultPresenter;
                presenter.getClass();
                // Sections are cleared before the word is submitted, so nothing from the previous
                // lookup remains when the new word is queued.
                presenter.sectionRenderer.clear();
                presenter.cardsController.submit(word);
                return unit;
        }
    }
}
