/*
 * Click handler for an AskSectionController that picks its action from the integer given at
 * construction.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final AskSectionController owner;

    public ClickListener(AskSectionController askSectionController, int i) {
        this.action = i;
        this.owner = askSectionController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AskSectionController askSectionController = this.owner;
        // Actions 0 and 1 call the callback's onStart and then the host's first or second option.
        // Action 2 focuses the question input when the gate is true, otherwise calls onStart then
        // onReset. Any other value submits the question.
        switch (i) {
            case 0:
                askSectionController.callback.onStart();
                askSectionController.host.onFirstOption();
                break;
            case 1:
                askSectionController.callback.onStart();
                CollapseRecommendation collapseRecommendation = askSectionController.host;
                collapseRecommendation.onSecondOption();
                break;
            case 2:
                Listener listener = askSectionController.callback;
                // The gate value is cast and unboxed, so it must be a non-null Boolean or this
                // throws.
                if (!((Boolean) askSectionController.gate.value()).booleanValue()) {
                    listener.onStart();
                    listener.onReset();
                    break;
                } else {
                    askSectionController.questionInput.requestFocus();
                    break;
                }
            default:
                askSectionController.submitQuestion();
                break;
        }
    }
}
