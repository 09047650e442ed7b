package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Clicks of the ask section: 0 closes the answer, 1 asks a failed question again, 2 opens the
 * keyboard on the question field, 3 sends the typed question.
 */
public final class ControllerClickListener implements View.OnClickListener {
    public final int caseId;
    public final AskSectionController owner;

    public ControllerClickListener(AskSectionController owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AskSectionController ask = this.owner;
        switch (this.caseId) {
            case 0:
                ask.hideKeyboard();
                ask.render(NoOpAction.INSTANCE);
                return;
            case 1: {
                AskingBase state = ask.state;
                if (state instanceof FailedQuestion) {
                    ask.host.submit(((FailedQuestion) state).question, true);
                }
                return;
            }
            case 2: {
                EditText input = ask.questionInput;
                input.requestFocus();
                InputMethodManager imm = ask.context.getSystemService(InputMethodManager.class);
                if (imm != null) {
                    imm.showSoftInput(input, 0);
                }
                return;
            }
            default:
                ask.submitQuestion();
                return;
        }
    }
}
