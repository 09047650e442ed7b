package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.lorvirix.ui.LlmBackendSettingsActivity;

/**
 * What the ask section tells the results panel (ResultsController): a question is about to be
 * asked, it could not be asked, an answer was drawn, the question field's focus changed, or the
 * keyboard should go.
 */
public final class AskSectionListener extends AskCallbacks {
    public final ResultsController owner;

    public AskSectionListener(ResultsController owner) {
        super(null);
        this.owner = owner;
    }

    /** The results panel shows every section at once, so there is nothing to open. */
    @Override
    public final void onAskAttempt() {
    }

    /** Asking needs an AI backend; without one the backend settings open. */
    @Override
    public final void onAskBlocked() {
        Context context = this.owner.context;
        Intent intent = new Intent(context, LlmBackendSettingsActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /** The answer changed the section's height. */
    @Override
    public final void onAskRendered() {
        this.owner.layoutSections();
    }

    /** The Anki pill stays hidden while the question field is focused with the keyboard shown. */
    @Override
    public final void onQuestionFocusChanged() {
        this.owner.updateAnkiPillVisibility();
    }

    @Override
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.owner.context.getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.owner.root.getWindowToken(), 0);
        }
    }
}
